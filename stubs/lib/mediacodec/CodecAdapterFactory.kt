// Stand-in: mediacodec.CodecAdapterFactory stands for media3's MediaCodecAdapter.Factory, whose createAdapter
// CryptoAdapter implements as createCodecAdapter; this holds that member.
package mediacodec

import configuration.CodecConfig

interface CodecAdapterFactory {
    fun createCodecAdapter(config: CodecConfig): ByteSinkHolderResult
}
