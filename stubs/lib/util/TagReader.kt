// Library-name replacement: util.TagReader is media3's ParsableByteArray.
package util

typealias TagReader = androidx.media3.common.util.ParsableByteArray
