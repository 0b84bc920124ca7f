/*
 * Holds shared empty arrays and binary searches over the first length elements of sorted Int and
 * Long arrays. A search returns the index of a match, or the bitwise inverse of the insertion
 * point when there is none.
 */
package arrayutil

object ArrayUtils {

    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInt(length: Int, key: Int, array: IntArray): Int {
        var low = 0
        var high = length - 1
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < key) {
                low = mid + 1
            } else if (midVal > key) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // For example, with [1, 3, 5] and key 4, low ends at 2 and the result is -3. A negative
        // result always means the key was not found.
        return low.inv()
    }

    @JvmStatic
    fun binarySearchLong(length: Int, key: Long, array: LongArray): Int {
        var low = 0
        var high = length - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < key) {
                low = mid + 1
            } else if (midVal > key) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
