// Library-name replacement: h4.a_2.a(builder, name, descriptor) is kotlinx.serialization's
// ClassSerialDescriptorBuilder.element(name, descriptor) with the default annotations and optionality.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package h4.a_2

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

fun a(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) =
    builder.element(elementName, descriptor)
