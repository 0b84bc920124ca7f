package app.collections

/**
 * A growable list of primitive longs, avoiding the boxing that regular collections would need.
 */
class LongList(
    capacity: Int = 32,
) {
    @JvmField
    var elements = LongArray(capacity)

    @JvmField
    var size = 0

    fun add(element: Long) {
        // Grow to at least one slot so that a list created with capacity 0 can still grow.
        if (size == elements.size) elements = elements.copyOf(maxOf(1, size * 2))
        elements[size++] = element
    }

    fun addIfAbsent(element: Long) {
        if (!contains(element)) {
            // Grow to at least size + 1, so a list created with capacity 0 still gets a slot:
            // maxOf(1, 0) = 1.
            if (size >= elements.size) elements = elements.copyOf(maxOf(size + 1, elements.size * 2))
            elements[size++] = element
        }
    }

    fun addAll(items: LongArray) {
        val newSize = size + items.size
        // Grow to whichever is larger, double or exact need. With 32 slots, size 30 and 10 items,
        // that is 64. An empty array copies nothing.
        if (newSize > elements.size) elements = elements.copyOf(maxOf(elements.size * 2, newSize))
        items.copyInto(elements, size)
        size = newSize
    }

    fun contains(element: Long): Boolean {
        for (index in 0 until size) {
            if (elements[index] == element) return true
        }
        return false
    }

    operator fun get(index: Int): Long {
        // Checked against size, not capacity, so slots past size stay unreachable.
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return elements[index]
    }

    fun removeAt(index: Int) {
        // An index at or past size is ignored rather than thrown.
        if (index >= size) return
        for (moveIndex in index until size - 1) {
            elements[moveIndex] = elements[moveIndex + 1]
        }
        // The freed last slot keeps its old value but sits past size.
        size--
    }
}
