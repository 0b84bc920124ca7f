// Stand-in: mediacodec.MediaCodecAdapterFactory(flag, classId) is a MediaCodecAdapter.Factory of an R8-merged
// group, whose class id 1 is media3's SynchronousMediaCodecAdapter.Factory; 13 and 14, which CryptoAdapter's
// kind 13 keeps and never reads, are unidentified and get the same factory.
package mediacodec

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter

fun MediaCodecAdapterFactory(flag: Byte, classId: Int): MediaCodecAdapter.Factory = SynchronousMediaCodecAdapter.Factory()
