package defaults;

public abstract class Defaults {
    /**
     * Shared unidentified.MergedClass built with argument 9, created once at class load.
     */
    public static final unidentified.MergedClass EMPTY_VALUE = new unidentified.MergedClass(9);
}
