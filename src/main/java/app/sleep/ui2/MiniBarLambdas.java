/*
 * Builds one ComposableLambda around PlayerIcons.collapseBarIcon, under a fixed key, once during
 * class initialization, for callers to read as a static field.
 */
package app.sleep.ui2;

public abstract class MiniBarLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda miniBarLambda;

    static {
        PlayerIcons collapseBarIcon = PlayerIcons.collapseBarIcon;
        miniBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1071016470, false, collapseBarIcon);
    }
}
