// Library-name replacement: o4.b_2.d is OkHttp's closeQuietly.
package o4

import java.io.Closeable
import okhttp3.internal.closeQuietly

object b_2 {
    @JvmStatic
    fun d(closeable: Closeable) = closeable.closeQuietly()
}
