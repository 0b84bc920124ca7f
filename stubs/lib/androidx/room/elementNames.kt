// Library-name replacement: SerialDescriptorImpl's private elementNames, from its public
// getElementName.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import kotlinx.serialization.descriptors.SerialDescriptorImpl

internal val SerialDescriptorImpl.elementNames: List<String>
    get() = List(elementsCount) { getElementName(it) }
