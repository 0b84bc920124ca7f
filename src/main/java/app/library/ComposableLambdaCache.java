/*
 * Holds process-wide ComposableLambdaImpl wrappers around the stateless content lambdas of
 * PlaylistComposables and PlaylistDialogContent. They are built once, when the class initializes,
 * so composition reuses the same instances instead of allocating a new wrapper on each pass. Each
 * wrapper takes three things: a fixed integer key for its composition group, false for the tracked
 * flag, and the singleton lambda it runs. The class is abstract and holds only static fields, so
 * it is read but never instantiated.
 */
package app.library;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCache {
    /**
     * Each field's key is fixed, and changing one changes the group identity the composer sees for
     * that slot.
     */
    public static final ComposableLambdaImpl lambda0 = new ComposableLambdaImpl(1858655468, false, PlaylistComposables.INSTANCE$2);
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-225175887, false, PlaylistComposables.INSTANCE$3);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(2008134952, false, PlaylistComposables.INSTANCE$4);
    /**
     * lambda3 through lambda8 wrap PlaylistDialogContent ids 3 to 8 in order, while lambda9,
     * lambda13 and lambda14 wrap ids 0, 1 and 2.
     */
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-2086920714, false, PlaylistDialogContent.INSTANCE$3);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(2147031334, false, PlaylistDialogContent.INSTANCE$4);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(621902205, false, PlaylistDialogContent.INSTANCE$5);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(703838408, false, PlaylistDialogContent.INSTANCE$6);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-680030721, false, PlaylistDialogContent.INSTANCE$7);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(-397018134, false, PlaylistDialogContent.INSTANCE$8);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(132412942, false, PlaylistDialogContent.INSTANCE);
    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(-2054412732, false, PlaylistComposables.INSTANCE$5);
    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(1746628544, false, PlaylistComposables.INSTANCE$6);
    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(111025493, false, PlaylistComposables.INSTANCE);
    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(2023426846, false, PlaylistDialogContent.INSTANCE$1);
    public static final ComposableLambdaImpl lambda14 = new ComposableLambdaImpl(-1388211907, false, PlaylistDialogContent.INSTANCE$2);
    public static final ComposableLambdaImpl lambda15 = new ComposableLambdaImpl(-1739479019, false, PlaylistComposables.INSTANCE$7);
    public static final ComposableLambdaImpl lambda16 = new ComposableLambdaImpl(-111718285, false, PlaylistComposables.INSTANCE$1);
}
