// Library-name replacement: SerialDescriptorImpl's private elementDescriptors, from its public
// getElementDescriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl

internal val SerialDescriptorImpl.elementDescriptors: List<SerialDescriptor>
    get() = List(elementsCount) { getElementDescriptor(it) }
