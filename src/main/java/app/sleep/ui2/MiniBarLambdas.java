package app.sleep.ui2;

public abstract class MiniBarLambdas {
    public static final T.b_2 miniBarLambda;

    static {
        PlayerIcons miniBarTitle = PlayerIcons.miniBarTitle;
        // Wraps kind 6, the muted collapse icon drawn at size 20.
        miniBarLambda = new T.b_2(-1071016470, miniBarTitle, false);
    }
}
