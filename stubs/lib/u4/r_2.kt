// Stand-in for OkHttp's Http2Reader as the reader loop copied into TaskAction (kind 3) calls it:
// a(requireSettings, handler) is nextFrame. OkHttp's loop passes itself as the frame handler; the
// copied loop is no Http2Reader.Handler, so the stand-in is made with the connection's own handler
// and hands each frame to it.
package u4

import java.io.Closeable
import okhttp3.internal.http2.Http2Reader

class r_2(private val reader: Http2Reader, private val handler: Http2Reader.Handler) : Closeable by reader {
    fun a(requireSettings: Boolean, caller: Any?): Boolean = reader.nextFrame(requireSettings, handler)
}
