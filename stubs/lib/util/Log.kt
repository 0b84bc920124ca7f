// Library-name replacement: util.Log.debug is media3's Log.d.
package util

object Log {
    @JvmStatic fun debug(tag: String, message: String) = androidx.media3.common.util.Log.d(tag, message)
}
