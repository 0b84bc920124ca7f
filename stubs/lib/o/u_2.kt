// Library-name replacement: o.u_2.s is Compose animation's ArcSpline lookup table (OurPercentCache, 91 floats),
// kept by the minifier in a settable field; the library keeps it private, so it is read by reflection.
package o

object u_2 {
    var s: FloatArray? = Class.forName("androidx.compose.animation.core.ArcSplineKt").getDeclaredField("OurPercentCache")
        .apply { isAccessible = true }.get(null) as FloatArray
}
