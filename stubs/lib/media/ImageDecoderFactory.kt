// Stand-in: media.ImageDecoderFactory stands for media3's ImageDecoder.Factory, whose supportsFormat CryptoAdapter
// writes as getFormatSupport without overriding it; it implements no member, so this has none.
package media

interface ImageDecoderFactory
