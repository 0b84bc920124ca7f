// Library-name replacement: common.Metadata is media3's Metadata.
package common

typealias Metadata = androidx.media3.common.Metadata
