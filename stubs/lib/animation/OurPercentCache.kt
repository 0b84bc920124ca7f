// Library-name replacement: animation.OurPercentCache is Compose animation's ArcSpline lookup table (91 floats),
// which the minifier kept in a settable field; the library keeps it private, so it is read by reflection.
package animation

/**
 * Starts as the library's own array, not a copy; assigning this var does not change the library's
 * field.
 */
var OurPercentCache: FloatArray? = Class.forName("androidx.compose.animation.core.ArcSplineKt").getDeclaredField("OurPercentCache")
    .apply { isAccessible = true }.get(null) as FloatArray
