// Library-name replacement: util.Util is media3's Util.
package util

typealias Util = androidx.media3.common.util.Util
