@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.transform

import android.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.invertTo
import androidx.compose.ui.graphics.Matrix as ComposeMatrix

class TransformCache(private val matrixProvider: (Any?, Matrix) -> Unit) {
    var isMatrixDirty = true
    var isInverseDirty = true
    var matrixValues: FloatArray? = null
    var inverseValues: FloatArray? = null
    var lastMatrix: Matrix? = null
    var isInvertible = true
    var scratchMatrix: Matrix? = null

    fun getMatrix(node: Any?): FloatArray {
        // Initialize the value array if necessary
        if (matrixValues == null) {
            matrixValues = ComposeMatrix().values
        }

        // If the matrix values aren't dirty return the cached value
        if (!isMatrixDirty) return matrixValues!!

        // Initialize the matrix if necessary
        if (scratchMatrix == null) {
            scratchMatrix = Matrix()
        }
        val scratch = scratchMatrix!!

        matrixProvider(node, scratch)

        // Avoid extra native calls by checking if the matrix has changed since the last time
        // the values were calculated.
        if (lastMatrix == null || !scratch.equals(lastMatrix)) {
            val temp = lastMatrix
            ComposeMatrix(matrixValues!!).setFrom(scratch)
            lastMatrix = scratch
            scratchMatrix = temp
        }
        // Reset the dirty flag
        isMatrixDirty = false
        return matrixValues!!
    }

    fun getInverseMatrix(node: Any?): FloatArray? {
        if (inverseValues == null) {
            inverseValues = ComposeMatrix().values
        }
        if (isInverseDirty) {
            val m = getMatrix(node)
            // Recomputed only after invalidate(). A non-invertible matrix makes this return null
            // until then.
            isInvertible = ComposeMatrix(m).invertTo(ComposeMatrix(inverseValues!!))
            isInverseDirty = false
        }
        return if (isInvertible) inverseValues else null
    }

    fun invalidate() {
        isMatrixDirty = true
        isInverseDirty = true
    }
}
