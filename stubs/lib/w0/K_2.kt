// Library-name replacement: w0.K_2 holds Compose UI platform helpers; each member hands on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w0

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.invertTo

object K_2 {
    /** `Matrix(values).invertTo(Matrix(inverse))`: false when the matrix is not invertible. */
    @JvmStatic
    fun q(values: FloatArray, inverse: FloatArray): Boolean = Matrix(values).invertTo(Matrix(inverse))
}
