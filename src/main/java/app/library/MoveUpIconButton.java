/*
 * Composable content lambda that draws a small upward-arrow icon, tinted by a stored direction
 * value. On its first real draw it builds the rounded up-arrow vector with PathBuilder and stores
 * it in the shared Icons._arrowUpward field, so later calls from any instance reuse it. Compose
 * passes the Composer and the changed flags as the two invoke arguments.
 */
package app.library;

import compiled.Material3;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.functions.Function2;
import compiled.Icons;
import app.ui.theme.ColorPalette;
import kotlin.Unit;
import compiled.Graphics;
import compiled.Modifiers;

public final class MoveUpIconButton implements Function2<Object, Object, Object> {
    /**
     * Only its sign matters: above zero gives the accent tint, while zero or below gives the text
     * tint.
     */
    public final int $direction;

    public MoveUpIconButton(int i) {
        this.$direction = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two changed bits equal 2 and the composer reports skipping. For
        // example, flags 2 while skipping jump to skipToGroupEnd, but flags 3, or flags 2 during a
        // fresh composition, draw the icon.
        if (((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) ? false : true) {
            // The arrow icon is built once and cached.
            ImageVector imageVector = Icons._arrowUpward;
            if (imageVector == null) {
                // The path below draws a shaft at x 13 from y 19 up to 7.83, shapes the head with
                // rounded relative curves, and then closes.
                Graphics.ImageVectorBuilder builder = new Graphics.ImageVectorBuilder("Rounded.ArrowUpward", false);
                Graphics.SolidColor solidColor = new Graphics.SolidColor(Graphics.Black);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.moveTo(13.0f, 19.0f);
                pathBuilder.verticalLineTo(7.83f);
                pathBuilder.lineToRelative(4.88f, 4.88f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineToRelative(-6.59f, -6.59f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineToRelative(-6.6f, 6.58f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.lineTo(11.0f, 7.83f);
                pathBuilder.verticalLineTo(19.0f);
                pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.close();
                Graphics.addPath(builder, pathBuilder.getNodes(), solidColor);
                imageVector = Icons._arrowUpward = builder.build();
            }
            // The icon size is fixed at 18 by the modifier; e.g. $direction 1 draws in
            // accentColor, while 0 or -1 draws in textColor.
            Material3.Icon(imageVector, "\u4e0a\u79fb", Modifiers.size(Modifier.Companion, 18), this.$direction > 0 ? ColorPalette.accentColor : ColorPalette.textColor, composer, 432, 0);
            return Unit.INSTANCE;
        }
        // Skipping keeps what the previous composition emitted for this group.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
