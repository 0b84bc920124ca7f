package app.profile

import com.dalvifen.sleep.data.vault.VaultTrackEntity
import g0.N
import g0.e
import theme.AppColors

/**
 * kind 0 and 1 draw a radial glow onto a g0.d_2 target; any other value expects a VaultTrackEntity
 * and returns its trackId.
 */
class TrackDrawFunction(val kind: Int) : K3.c_2 {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val block = target as g0.d_2
                val radius = n0.c_2.n(d0.f_2.c(block.e()) * 0.85f, 1.0f)
                // Radial glow fading from the glow colour through the primary colour to transparent
                val stops = arrayOfNulls<w3.j_2>(4)
                stops[0] = w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.09f, AppColors.GlowColor)))
                val primary = AppColors.PrimaryColor
                stops[1] = w3.j_2(0.42f, e0.u_2(e0.u_2.b(0.04f, primary)))
                stops[2] = w3.j_2(0.76f, e0.u_2(e0.u_2.b(0.008f, primary)))
                stops[3] = w3.j_2(1.0f, e0.u_2(e0.u_2.f))
                // The centre x is half of d0.f_2.d(block.e()); for example, 400 gives 200. Stop
                // alphas fall 0.09, 0.04, 0.008, then transparent.
                g0.d_2.N(block, e0.o_2.u(stops, n0.c_2.b(d0.f_2.d(block.e()) * 0.5f, 0.0f), radius), 0L, 0L, 0.0f, null, 126)
                return w3.z_2.a
            }
            1 -> {
                val block = target as g0.d_2
                val radius = n0.c_2.n(d0.f_2.c(block.e()) * 0.85f, 1.0f)
                // Same glow using the secondary colour only
                val stops = arrayOfNulls<w3.j_2>(4)
                val secondary = AppColors.SecondaryColor
                stops[0] = w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.1f, secondary)))
                stops[1] = w3.j_2(0.45f, e0.u_2(e0.u_2.b(0.03f, secondary)))
                stops[2] = w3.j_2(0.78f, e0.u_2(e0.u_2.b(0.006f, secondary)))
                stops[3] = w3.j_2(1.0f, e0.u_2(e0.u_2.f))
                g0.d_2.N(block, e0.o_2.u(stops, n0.c_2.b(d0.f_2.d(block.e()) * 0.5f, 0.0f), radius), 0L, 0L, 0.0f, null, 126)
                return w3.z_2.a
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
