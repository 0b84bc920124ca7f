// Library-name replacement: v1.a_2 is media3's CryptoConfig.
package v1

typealias a_2 = androidx.media3.decoder.CryptoConfig
