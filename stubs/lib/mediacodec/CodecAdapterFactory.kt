// Stand-in: mediacodec.CodecAdapterFactory stands for media3's MediaCodecAdapter.Factory, whose createAdapter
// CryptoAdapter implements as createCodecAdapter; this holds that member.
package mediacodec

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

interface CodecAdapterFactory {
    fun createCodecAdapter(config: MediaCodecAdapter.Configuration): MediaCodecAdapter
}
