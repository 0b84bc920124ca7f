// Library-name replacement: TripleSerializer's private bSerializer, which the library keeps
// private, read by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.TripleSerializer

internal val TripleSerializer<*, *, *>.bSerializer: KSerializer<*>
    get() = TripleSerializer::class.java.getDeclaredField("bSerializer").apply { isAccessible = true }.get(this) as KSerializer<*>
