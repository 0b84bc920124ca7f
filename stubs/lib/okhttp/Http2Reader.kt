// Stand-in for OkHttp's Http2Reader as the reader loop copied into TaskAction (kind 3) calls it: nextFrame
// hands on to the real one's. OkHttp's loop passes itself as the frame handler; the copied loop is no
// Http2Reader.Handler, so the stand-in is made with the connection's own handler and hands each frame to it
// (the handler argument goes unused).
package okhttp

import java.io.Closeable

class Http2Reader(
    private val reader: okhttp3.internal.http2.Http2Reader,
    private val handler: okhttp3.internal.http2.Http2Reader.Handler,
) : Closeable by reader {
    fun nextFrame(requireSettings: Boolean, handler: Any?): Boolean = reader.nextFrame(requireSettings, this.handler)
}
