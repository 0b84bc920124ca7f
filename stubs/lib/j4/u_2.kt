// Library-name replacement: j4.u_2 is kotlinx.serialization's SerialDescriptor (judged from IterableWrapper's
// kind 1, which walks its element descriptors).
package j4

typealias u_2 = kotlinx.serialization.descriptors.SerialDescriptor
