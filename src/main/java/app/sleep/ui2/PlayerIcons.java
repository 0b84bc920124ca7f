/*
 * Draws one of the player's small icons or drag handles through a single Function2 that takes a
 * Composer and a changed-flags number, with the kind fixed at construction choosing which one.
 * Seven shared instances cover kinds 0 to 6, and the bar lambda holders wrap them. Three vectors
 * are built from path data on first use and kept in static fields of compiled.Icons instead of
 * being taken from the icon library. The rest come from the library or from Material3.DragHandle.
 * Each visible case uses a fixed size and a color from ColorPalette.
 */
package app.sleep.ui2;

import compiled.Material3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ExpandMoreKt;
import androidx.compose.material.icons.rounded.QueueMusicKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import compiled.Graphics;
import compiled.Modifiers;

/**
 * Holds no state apart from kind, so one instance per kind can be shared across compositions.
 */
public final class PlayerIcons implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 to 3 draw tinted icons (collapse, queue, previous, next). Kinds 4 and 5 draw
     * identical drag handles, and kind 6 falls to the default branch.
     */
    public static final PlayerIcons collapseIcon = new PlayerIcons(0);
    public static final PlayerIcons queueIcon = new PlayerIcons(1);
    public static final PlayerIcons previousIcon = new PlayerIcons(2);
    public static final PlayerIcons nextIcon = new PlayerIcons(3);
    public static final PlayerIcons progressIndicator = new PlayerIcons(4);
    public static final PlayerIcons loadingIndicator = new PlayerIcons(5);
    public static final PlayerIcons collapseBarIcon = new PlayerIcons(6);
    /**
     * Any value outside 0 to 5 takes the default branch, so kind 6 has no case of its own.
     */
    public final int kind;

    public PlayerIcons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Every case uses this as the base for Modifiers.size.
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Each case returns Unit whether it drew or skipped.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every case first checks whether the low two flag bits equal 2 and getSkipping() is true.
        // If so it calls skipToGroupEnd() and draws nothing.
        switch (kind) {
            // Collapse arrow: a locally built KeyboardArrowDown vector drawn at 28 with iconColor.
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // Flag word from the caller; only its low two bits are read, for the skip check.
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The vector is cached in compiled.Icons._keyboardArrowDown. Null means it has not been built yet, and
                    // every later call reuses the stored instance.
                    androidx.compose.ui.graphics.vector.ImageVector icon = compiled.Icons._keyboardArrowDown;
                    if (icon == null) {
                        // Build the vector once and cache it.
                        Graphics.ImageVectorBuilder builder = new Graphics.ImageVectorBuilder("Rounded.KeyboardArrowDown", false);
                        Graphics.SolidColor fill = new Graphics.SolidColor(Graphics.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(8.12f, 9.29f);
                        path.lineTo(12.0f, 13.17f);
                        path.lineToRelative(3.88f, -3.88f);
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(-4.59f, 4.59f);
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                        path.lineTo(6.7f, 10.7f);
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        path.curveToRelative(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f);
                        path.close();
                        // The single closed path goes into the builder with a black SolidColor
                        // fill before build() turns it into an ImageVector.
                        Graphics.addPath(builder, path.getNodes(), fill);
                        androidx.compose.ui.graphics.vector.ImageVector built = builder.build();
                        // The cache is written before use, so the next composition finds it
                        // non-null and skips the PathBuilder work.
                        compiled.Icons._keyboardArrowDown = built;
                        icon = built;
                    }
                    // 28 is larger than the queue icon's 24 and smaller than the skip buttons' 34.
                    androidx.compose.ui.Modifier modifier = Modifiers.size(companion, 28);
                    long iconTint = app.ui.theme.ColorPalette.iconColor;
                    // 3504 and 0 are passed unchanged as the trailing Icon arguments, and every
                    // Icon call in this class passes the same pair.
                    Material3.Icon(icon, "收起播放器", modifier, iconTint, composer, 3504, 0);
                }
                return unit;
            }
            // Queue button: takes QueueMusic from the library's Rounded set, so nothing is cached
            // here; drawn at 24.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = QueueMusicKt.getQueueMusic(Icons.Rounded.INSTANCE);
                    androidx.compose.ui.Modifier modifier = Modifiers.size(companion, 24);
                    long iconTint = app.ui.theme.ColorPalette.iconColor;
                    Material3.Icon(icon, "播放队列", modifier, iconTint, composer, 3504, 0);
                }
                return unit;
            }
            // Previous-track button, drawn from a locally built SkipPrevious vector at size 34,
            // the same size as case 3.
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cache slot is the field compiled.Icons._skipPrevious. When it is null, the two-subpath
                    // vector is built once and stored back.
                    androidx.compose.ui.graphics.vector.ImageVector icon = compiled.Icons._skipPrevious;
                    if (icon == null) {
                        Graphics.ImageVectorBuilder builder = new Graphics.ImageVectorBuilder("Rounded.SkipPrevious", false);
                        Graphics.SolidColor fill = new Graphics.SolidColor(Graphics.Black);
                        // Two closed subpaths are added in order, each opened by moveTo and ended
                        // by close(). A single addPath call then gives both the same fill.
                        PathBuilder path = new PathBuilder().moveTo(7.0f, 6.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.close();
                        path.moveTo(10.66f, 12.82f);
                        path.lineToRelative(5.77f, 4.07f);
                        path.curveToRelative(0.66f, 0.47f, 1.58f, -0.01f, 1.58f, -0.82f);
                        path.lineTo(18.01f, 7.93f);
                        path.curveToRelative(0.0f, -0.81f, -0.91f, -1.28f, -1.58f, -0.82f);
                        path.lineToRelative(-5.77f, 4.07f);
                        path.curveToRelative(-0.57f, 0.4f, -0.57f, 1.24f, 0.0f, 1.64f);
                        path.close();
                        Graphics.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        // Stored so later calls reuse this instance instead of rebuilding both
                        // subpaths.
                        compiled.Icons._skipPrevious = icon;
                    }
                    androidx.compose.ui.Modifier modifier2 = Modifiers.size(companion, 34);
                    long iconTint = app.ui.theme.ColorPalette.iconColor;
                    Material3.Icon(icon, "上一首", modifier2, iconTint, composer, 3504, 0);
                }
                return unit;
            }
            // Next-track button, mirroring case 2 with the same size of 34 and the same tint,
            // drawn from a locally built SkipNext vector.
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cache slot is compiled.Icons._skipNext, filled the same way as the other lazily built
                    // vectors.
                    androidx.compose.ui.graphics.vector.ImageVector icon = compiled.Icons._skipNext;
                    if (icon == null) {
                        Graphics.ImageVectorBuilder builder = new Graphics.ImageVectorBuilder("Rounded.SkipNext", false);
                        Graphics.SolidColor fill = new Graphics.SolidColor(Graphics.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(7.58f, 16.89f);
                        path.lineToRelative(5.77f, -4.07f);
                        path.curveToRelative(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f);
                        path.lineTo(7.58f, 7.11f);
                        // curveTo here uses absolute coordinates, unlike the relative curves
                        // around it.
                        path.curveTo(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f);
                        path.verticalLineToRelative(8.14f);
                        path.curveToRelative(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f);
                        path.close();
                        path.moveTo(16.0f, 7.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                        path.close();
                        // Both subpaths go into one addPath call with the black fill.
                        Graphics.addPath(builder, path.getNodes(), fill);
                        androidx.compose.ui.graphics.vector.ImageVector built = builder.build();
                        // Written back to the cache before drawing, as in cases 0 and 2.
                        compiled.Icons._skipNext = built;
                        icon = built;
                    }
                    androidx.compose.ui.Modifier modifier3 = Modifiers.size(companion, 34);
                    long iconTint = app.ui.theme.ColorPalette.iconColor;
                    Material3.Icon(icon, "下一首", modifier3, iconTint, composer, 3504, 0);
                }
                return unit;
            }
            // Drag handle in indicatorColor; null and 0.0f go to the first four parameters, and
            // 221184 and 15 are passed as they are.
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.DragHandle(null, 0.0f, 0.0f, null, app.ui.theme.ColorPalette.indicatorColor, composer, 221184, 15);
                }
                return unit;
            }
            // Same DragHandle call as case 4, argument for argument, so kinds 4 and 5 look
            // identical.
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.DragHandle(null, 0.0f, 0.0f, null, app.ui.theme.ColorPalette.indicatorColor, composer, 221184, 15);
                }
                return unit;
            }
            // Reached by collapseBarIcon (kind 6) and by any other unmatched kind; draws the
            // library's ExpandMore at 20.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = ExpandMoreKt.getExpandMore(Icons.Rounded.INSTANCE);
                    androidx.compose.ui.Modifier modifier4 = Modifiers.size(companion, 20);
                    // mutedIconColor is used only here; cases 0 to 3 use iconColor and the handles
                    // use indicatorColor.
                    long iconTint = app.ui.theme.ColorPalette.mutedIconColor;
                    Material3.Icon(icon, "收起播放条", modifier4, iconTint, composer, 3504, 0);
                }
                return unit;
            }
        }
    }
}
