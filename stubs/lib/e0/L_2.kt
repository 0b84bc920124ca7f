// Library-name replacement: e0.L_2 holds Compose graphics helpers; each member hands on to the real one.
package e0

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

object L_2 {
    /** `Matrix(values).setFrom(matrix)`: copies the Android matrix into the Compose matrix values. */
    @JvmStatic
    fun y(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)

    /** `RectangleShape` */
    @JvmField val a_3: Shape = RectangleShape
}
