// Library-name replacement: codec.AsyncAdapter is media3's AsynchronousMediaCodecAdapter.Factory (a public class
// inside a package-private one).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package codec

typealias AsyncAdapter = androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter.Factory
