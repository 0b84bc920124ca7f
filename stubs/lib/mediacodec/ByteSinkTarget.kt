// Library-name replacement: mediacodec.ByteSinkTarget(0, 1) is media3's SynchronousMediaCodecAdapter.Factory as
// R8 merged it with other classes (1 is its class id; 13 and 14, which CryptoAdapter's kind 13 keeps and never
// reads, are unidentified and get the same factory). createCodecAdapter is MediaCodecAdapter.Factory's createAdapter.
package mediacodec

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import configuration.CodecConfig

typealias ByteSinkTarget = MediaCodecAdapter.Factory

fun ByteSinkTarget(flag: Byte, classId: Int): ByteSinkTarget = SynchronousMediaCodecAdapter.Factory()

fun MediaCodecAdapter.Factory.createCodecAdapter(config: CodecConfig): ByteSinkHolderResult = createAdapter(config)
