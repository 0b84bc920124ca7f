// Library-name replacement: id3.Id3Decoder is media3's Id3Decoder.
package id3

typealias Id3Decoder = androidx.media3.extractor.metadata.id3.Id3Decoder
