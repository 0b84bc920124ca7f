/*
 * Draws one toggle icon through Material3.Icon. The vector, content description and tint come from
 * mode and active, both fixed at construction. Mode 0 builds its two eye vectors by hand with
 * PathBuilder the first time each is needed and keeps them in static fields on compiled.Icons. The
 * other modes use stock Rounded icons. Every branch first checks whether the composer may skip,
 * and if so calls skipToGroupEnd and draws nothing. AlertDialogContent creates mode 0 instances
 * from its showHint flag.
 */
package app.auth;

import compiled.Material3;

import theme.ColorPalette;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.FavoriteKt;
import androidx.compose.material.icons.rounded.FavoriteBorderKt;
import androidx.compose.material.icons.rounded.DownloadForOfflineKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import compiled.Graphics;
import compiled.Modifiers;

/**
 * One content lambda for several toggle icons. Mode picks the icon set and active picks
 * the on or off look.
 */
public final class PasswordToggleContent implements kotlin.jvm.functions.Function2 {
    /**
     * Final, so an instance always takes the same branch. AlertDialogContent passes 0.
     */
    public final int mode;
    /**
     * In every mode this changes at least the description or the tint. In every mode except 2 it
     * also swaps the vector.
     */
    public final boolean active;

    public PasswordToggleContent(int mode, boolean active) {
        this.mode = mode;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Used only by mode 2 and the default branch, which size their icons to 19.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        // Every branch returns this, whether it drew or skipped.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Mode 0 is the password eye and mode 2 a single fixed icon. Mode 1 and the default branch
        // choose between Rounded.Favorite and Rounded.FavoriteBorder. Any mode below 0 or above 2
        // takes the default branch.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // Mode 0 tests the skip case first and returns early. This is the inverse of the
                // check in the other branches, with the same outcome.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                androidx.compose.ui.graphics.vector.ImageVector icon;
                // Each icon is built on first use and then cached.
                if (active) {
                    // These static caches are shared by every instance, so a vector built once
                    // serves all later mode 0 toggles, whichever object draws them.
                    icon = compiled.Icons._visibilityOff;
                    if (icon == null) {
                        // active true selects the VisibilityOff shape. False selects the
                        // Visibility shape in the else branch.
                        Graphics.ImageVectorBuilder compositeVector = new Graphics.ImageVectorBuilder("Rounded.VisibilityOff", false);
                        // Every path here is added with this black solid brush. The tint is passed
                        // separately when the icon is drawn below.
                        Graphics.SolidColor solidColor = new Graphics.SolidColor(Graphics.Black);
                        // First subpath: the upper eye outline. Starting at (12,6.5), the relative
                        // curve ends at (17,11.5), the line reaches (19.82,16.02) and the outline
                        // swings out to (23,11.49) and back to (12,4). Closing returns to (12,6.5)
                        // exactly.
                        PathBuilder path = new PathBuilder().moveTo(12.0f, 6.5f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                        path.curveToRelative(0.0f, 0.51f, -0.1f, 1.0f, -0.24f, 1.46f);
                        path.lineToRelative(3.06f, 3.06f);
                        path.curveToRelative(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f);
                        path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                        path.curveToRelative(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f);
                        path.lineToRelative(2.17f, 2.17f);
                        path.curveToRelative(0.47f, -0.14f, 0.96f, -0.24f, 1.47f, -0.24f);
                        path.close();
                        // Second subpath: the diagonal slash joined to the lower outline. It runs
                        // from (2.71,3.16) out to (1,11.5) and (12,19), reaches (20.44,20.9) at
                        // the bottom right, and returns along the lineTo to (4.13,3.16).
                        path.moveTo(2.71f, 3.16f);
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(1.97f, 1.97f);
                        path.curveTo(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f);
                        path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                        path.curveToRelative(1.52f, 0.0f, 2.97f, -0.3f, 4.31f, -0.82f);
                        path.lineToRelative(2.72f, 2.72f);
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.lineTo(4.13f, 3.16f);
                        path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
                        path.close();
                        // Third subpath: the lower-left arc of the iris, traced from (12,16.5)
                        // through (7,11.5) and (9,11.5) to (14.14,16).
                        path.moveTo(12.0f, 16.5f);
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.curveToRelative(0.0f, -0.77f, 0.18f, -1.5f, 0.49f, -2.14f);
                        path.lineToRelative(1.57f, 1.57f);
                        path.curveToRelative(-0.03f, 0.18f, -0.06f, 0.37f, -0.06f, 0.57f);
                        path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        path.curveToRelative(0.2f, 0.0f, 0.38f, -0.03f, 0.57f, -0.07f);
                        path.lineTo(14.14f, 16.0f);
                        path.curveToRelative(-0.65f, 0.32f, -1.37f, 0.5f, -2.14f, 0.5f);
                        path.close();
                        // Fourth subpath: a thin sliver from (14.97,11.17) to (12.33,8.53) and
                        // back.
                        path.moveTo(14.97f, 11.17f);
                        path.curveToRelative(-0.15f, -1.4f, -1.25f, -2.49f, -2.64f, -2.64f);
                        path.lineToRelative(2.64f, 2.64f);
                        path.close();
                        Graphics.addPath(compositeVector, path.getNodes(), solidColor);
                        // The vector is stored right after it is built, so the next call skips all
                        // the path building. If construction throws, the cache stays null and the
                        // next call tries again.
                        icon = compositeVector.build();
                        compiled.Icons._visibilityOff = icon;
                    }
                } else {
                    icon = compiled.Icons._visibility;
                    if (icon == null) {
                        Graphics.ImageVectorBuilder compositeVector = new Graphics.ImageVectorBuilder("Rounded.Visibility", false);
                        Graphics.SolidColor solidColor = new Graphics.SolidColor(Graphics.Black);
                        // Outer eye outline spanning x 1 to 23 and y 4 to 19. The reflective curve
                        // from (12,19) ends at (23,11.5).
                        PathBuilder path = new PathBuilder().moveTo(12.0f, 4.0f);
                        path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
                        path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                        path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                        path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                        path.close();
                        // A ring of radius 5 centred at (12,11.5), drawn through (7,11.5),
                        // (12,6.5) and (17,11.5) back to (12,16.5).
                        path.moveTo(12.0f, 16.5f);
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                        path.close();
                        // The pupil, a circle of radius 3 about the same centre (12,11.5),
                        // starting at its top point (12,8.5).
                        path.moveTo(12.0f, 8.5f);
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.close();
                        Graphics.addPath(compositeVector, path.getNodes(), solidColor);
                        icon = compositeVector.build();
                        compiled.Icons._visibility = icon;
                    }
                }
                // The content description switches with active. The tint is always
                // iconColor in this mode.
                Material3.Icon(icon, active ? "\u9690\u85cf\u5bc6\u7801" : "\u663e\u793a\u5bc6\u7801", null, ColorPalette.iconColor, composer, 3072, 4);
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // When active, Rounded.Favorite is drawn in accentColor. When inactive,
                    // Rounded.FavoriteBorder is drawn in iconColor. This branch and the default one differ only in
                    // description strings and modifier.
                    Material3.Icon(active ? FavoriteKt.getFavorite(Icons.Rounded.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Rounded.INSTANCE), active ? "\u53d6\u6d88\u6536\u85cf\u5408\u96c6" : "\u6536\u85cf\u5408\u96c6", null, active ? ColorPalette.accentColor : ColorPalette.iconColor, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The icon is the same whatever the state. Only the tint follows
                    // active: inactive passes mutedColor with 0.8f through Graphics.copy.
                    Material3.Icon(DownloadForOfflineKt.getDownloadForOffline(Icons.Rounded.INSTANCE), "\u79bb\u7ebf\u7f13\u5b58", Modifiers.size(modifier, 19), active ? ColorPalette.iconColor : Graphics.copy(0.8f, ColorPalette.mutedColor), composer3, 432, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector trackIcon;
                    // The choice is made into a local here, where mode 1 makes it inline. Both
                    // give the same vector for a given active.
                    if (active) {
                        trackIcon = FavoriteKt.getFavorite(Icons.Rounded.INSTANCE);
                    } else {
                        trackIcon = FavoriteBorderKt.getFavoriteBorder(Icons.Rounded.INSTANCE);
                    }
                    Material3.Icon(trackIcon, active ? "\u53d6\u6d88\u6536\u85cf\u97f3\u8f68" : "\u6536\u85cf\u97f3\u8f68", Modifiers.size(modifier, 19), active ? ColorPalette.accentColor : ColorPalette.iconColor, composer4, 384, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
