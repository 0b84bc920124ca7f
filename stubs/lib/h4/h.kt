// Library-name replacement: h4.h(descriptor) is the iterator of kotlinx.serialization's
// SerialDescriptor.elementDescriptors (judged from its call shape: an iterator made from one descriptor).
package h4

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

fun h(descriptor: SerialDescriptor): Iterator<SerialDescriptor> = descriptor.elementDescriptors.iterator()
