package app.render

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * Exposes one of several sources as an [Iterable]; [kind] selects how [source] is iterated.
 */
class IterableWrapper(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as Sequence<*>).iterator()
            1 -> (source as SerialDescriptor).elementDescriptors.iterator()
            2 -> (source as Array<Any?>).iterator()
            else -> (source as () -> Iterator<Any?>).invoke().withIndex()
        }
    }
}
