package app.sleep.ui2;

/**
 * Wraps six PlayerIcons singletons in T.b_2, each with its own fixed integer key. The miniBarTitle
 * instance is wrapped in MiniBarLambdas instead.
 */
public abstract class PlayerBarLambdas {
    public static final T.b_2 collapseIconLambda;
    public static final T.b_2 queueIconLambda;
    public static final T.b_2 previousIconLambda;
    public static final T.b_2 nextIconLambda;
    public static final T.b_2 progressIndicatorLambda;
    public static final T.b_2 loadingIndicatorLambda;

    static {
        PlayerIcons collapseIcon = PlayerIcons.collapseIcon;
        collapseIconLambda = new T.b_2(-1912244822, collapseIcon, false);
        PlayerIcons queueIcon = PlayerIcons.queueIcon;
        queueIconLambda = new T.b_2(1464461217, queueIcon, false);
        PlayerIcons previousIcon = PlayerIcons.previousIcon;
        previousIconLambda = new T.b_2(443869978, previousIcon, false);
        PlayerIcons nextIcon = PlayerIcons.nextIcon;
        nextIconLambda = new T.b_2(290096923, nextIcon, false);
        PlayerIcons progressIndicator = PlayerIcons.progressIndicator;
        // The progress and loading wrappers hold different instances but draw the same indicator.
        progressIndicatorLambda = new T.b_2(356796964, progressIndicator, false);
        PlayerIcons loadingIndicator = PlayerIcons.loadingIndicator;
        loadingIndicatorLambda = new T.b_2(277470814, loadingIndicator, false);
    }
}
