package defaults;

public abstract class Defaults {
    /**
     * Shared l5.a_2 built with argument 9, created once at class load.
     */
    public static final l5.a_2 EMPTY_VALUE = new l5.a_2(9);
}
