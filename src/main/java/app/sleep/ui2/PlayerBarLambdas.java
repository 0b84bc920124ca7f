/*
 * Builds the player bar's composable lambdas once, during class initialization, so callers read a
 * static field instead of creating a new wrapper each time. Each field wraps the PlayerIcons
 * singleton of the same role and passes false as the second argument.
 */
package app.sleep.ui2;

/**
 * Wraps six PlayerIcons singletons in ComposableLambda, each with its own fixed integer key.
 * The collapseBarIcon instance is wrapped in MiniBarLambdas instead.
 */
public abstract class PlayerBarLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda collapseIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda queueIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda previousIconLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda nextIconLambda;
    /**
     * progressIndicator (kind 4) and loadingIndicator (kind 5) draw the same DragHandle in
     * indicatorColor, so these two fields differ only in their keys.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda progressIndicatorLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda loadingIndicatorLambda;

    static {
        PlayerIcons collapseIcon = PlayerIcons.collapseIcon;
        // Each key is a distinct fixed integer that composableLambdaInstance uses as the lambda's
        // group key.
        collapseIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1912244822, false, collapseIcon);
        PlayerIcons queueIcon = PlayerIcons.queueIcon;
        queueIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1464461217, false, queueIcon);
        PlayerIcons previousIcon = PlayerIcons.previousIcon;
        previousIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(443869978, false, previousIcon);
        PlayerIcons nextIcon = PlayerIcons.nextIcon;
        nextIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(290096923, false, nextIcon);
        PlayerIcons progressIndicator = PlayerIcons.progressIndicator;
        progressIndicatorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(356796964, false, progressIndicator);
        PlayerIcons loadingIndicator = PlayerIcons.loadingIndicator;
        loadingIndicatorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(277470814, false, loadingIndicator);
    }
}
