// Library-name replacement: animation.FlingCalculation.DecelerationRate is Compose animation's DecelerationRate
// (ln 0.78 / ln 0.9), a private value of its FlingCalculator, read by reflection.
package animation

object FlingCalculation {
    /**
     * The reflection runs once, on first use of this object; if it fails, that access and every
     * later one throw instead of yielding a value.
     */
    @JvmField
    val DecelerationRate: Float = Class.forName("androidx.compose.animation.FlingCalculatorKt")
        .getDeclaredField("DecelerationRate").apply { isAccessible = true }.getFloat(null)
}
