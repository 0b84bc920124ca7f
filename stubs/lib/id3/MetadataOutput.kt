// Library-name replacement: id3.MetadataOutput is media3's Id3Decoder.FramePredicate.
package id3

typealias MetadataOutput = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
