// Library-name replacement: h4.a_2 is kotlinx.serialization's ClassSerialDescriptorBuilder (its static
// h4.a_2.a, element with defaults, stands in stubs/lib/h4/a_2/a.kt).
package h4

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
