// Library-name replacement: common.MimeTypes is media3's MimeTypes.
package common

typealias MimeTypes = androidx.media3.common.MimeTypes
