// Library-name replacement: mediacodec.ByteSinkHolderResult is media3's MediaCodecAdapter.
package mediacodec

typealias ByteSinkHolderResult = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
