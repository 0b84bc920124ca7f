package app.ui.transform

import android.graphics.Matrix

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
            matrixValues = e0.E.a()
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
            e0.L_2.y(scratch, matrixValues!!)
            lastMatrix = scratch
            scratchMatrix = temp
        }
        // Reset the dirty flag
        isMatrixDirty = false
        return matrixValues!!
    }

    fun getInverseMatrix(node: Any?): FloatArray? {
        if (inverseValues == null) {
            inverseValues = e0.E.a()
        }
        if (isInverseDirty) {
            val m = getMatrix(node)
            // Recomputed only after invalidate(). A non-invertible matrix makes this return null
            // until then.
            isInvertible = w0.K_2.q(m, inverseValues!!)
            isInverseDirty = false
        }
        return if (isInvertible) inverseValues else null
    }

    fun invalidate() {
        isMatrixDirty = true
        isInverseDirty = true
    }
}
