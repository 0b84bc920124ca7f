package app.sleep.animation;

/**
 * Immutable pair of an enabled flag and the callback to run on toggle.
 */
public final class ToggleHolder {
    public final boolean enabled;
    public final K3.e_2 onToggle;

    public ToggleHolder(boolean enabled, K3.e_2 onToggle) {
        this.enabled = enabled;
        this.onToggle = onToggle;
    }
}
