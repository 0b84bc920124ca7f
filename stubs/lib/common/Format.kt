// Library-name replacement: common.Format is media3's Format.
package common

typealias Format = androidx.media3.common.Format
