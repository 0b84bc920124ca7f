// Library-name replacement: e0.E is Compose graphics' Matrix, here as its float values.
package e0

import androidx.compose.ui.graphics.Matrix

object E {
    /** `Matrix()`: a new identity matrix's values. */
    @JvmStatic
    fun a(): FloatArray = Matrix().values
}
