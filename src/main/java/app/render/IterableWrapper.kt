package app.render

import j4.u_2

/**
 * Exposes one of several sources as an [Iterable]; [kind] selects how [source] is iterated.
 */
class IterableWrapper(val kind: Int, val source: Any?) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> S3.b_2(source as S3.c_2)
            1 -> h4.h(source as u_2)
            2 -> (source as Array<Any?>).iterator()
            else -> b_2(((source as H2.e_2).d as Array<Any?>).iterator())
        }
    }
}
