// Library-name replacement: app.sleep.animation.L_2.a is Compose animation's DecelerationRate (ln 0.78 / ln 0.9),
// a private value of its FlingCalculator, read by reflection.
package app.sleep.animation

object L_2 {
    @JvmField
    val a: Float = Class.forName("androidx.compose.animation.FlingCalculatorKt").getDeclaredField("DecelerationRate")
        .apply { isAccessible = true }.getFloat(null)
}
