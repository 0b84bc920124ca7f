package app.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import theme.AppColors

/**
 * kind 0 and 1 draw a radial glow onto a DrawScope target; any other value expects a VaultTrackEntity
 * and returns its trackId.
 */
class TrackDrawFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val block = target as DrawScope
                val radius = (block.size.minDimension * 0.85f).coerceAtLeast(1.0f)
                // Radial glow fading from the glow colour through the primary colour to transparent
                val stops = arrayOfNulls<Pair<Float, Color>>(4)
                stops[0] = Pair(0.0f, Color(AppColors.GlowColor.toULong()).copy(alpha = 0.09f))
                val primary = Color(AppColors.PrimaryColor.toULong())
                stops[1] = Pair(0.42f, primary.copy(alpha = 0.04f))
                stops[2] = Pair(0.76f, primary.copy(alpha = 0.008f))
                stops[3] = Pair(1.0f, Color.Transparent)
                // The centre x is half of the width; for example, 400 gives 200. Stop
                // alphas fall 0.09, 0.04, 0.008, then transparent.
                block.drawRect(Brush.radialGradient(*stops.requireNoNulls(), center = Offset(block.size.width * 0.5f, 0.0f), radius = radius))
                return Unit
            }
            1 -> {
                val block = target as DrawScope
                val radius = (block.size.minDimension * 0.85f).coerceAtLeast(1.0f)
                // Same glow using the secondary colour only
                val stops = arrayOfNulls<Pair<Float, Color>>(4)
                val secondary = Color(AppColors.SecondaryColor.toULong())
                stops[0] = Pair(0.0f, secondary.copy(alpha = 0.1f))
                stops[1] = Pair(0.45f, secondary.copy(alpha = 0.03f))
                stops[2] = Pair(0.78f, secondary.copy(alpha = 0.006f))
                stops[3] = Pair(1.0f, Color.Transparent)
                block.drawRect(Brush.radialGradient(*stops.requireNoNulls(), center = Offset(block.size.width * 0.5f, 0.0f), radius = radius))
                return Unit
            }
            else -> {
                // Every kind other than 0 and 1 ends up here, so a target of another type throws
                // ClassCastException.
                val entity = target as VaultTrackEntity
                return entity.trackId
            }
        }
    }
}
