// Library-name replacement: configuration.CodecConfig is media3's MediaCodecAdapter.Configuration.
package configuration

typealias CodecConfig = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration
