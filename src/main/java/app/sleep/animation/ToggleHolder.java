/*
 * Immutable pairing of an enabled flag with a two-argument toggle callback; it adds no behavior.
 */
package app.sleep.animation;

public final class ToggleHolder {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 onToggle;

    public ToggleHolder(boolean enabled, kotlin.jvm.functions.Function2 onToggle) {
        this.enabled = enabled;
        this.onToggle = onToggle;
    }
}
