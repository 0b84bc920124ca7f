// Stand-in for a library lambda: video.SurfaceUpdate(dispatcher, output, renderTimeMs) is the Runnable that media3's
// VideoRendererEventListener.EventDispatcher.renderedFirstFrame posts; it tells the dispatcher's private listener.
package video

import androidx.media3.exoplayer.video.VideoRendererEventListener

class SurfaceUpdate(
    private val dispatcher: VideoRendererEventListener.EventDispatcher,
    private val output: Any,
    private val renderTimeMs: Long,
) : Runnable {
    override fun run() {
        val listener = VideoRendererEventListener.EventDispatcher::class.java.getDeclaredField("listener")
            .apply { isAccessible = true }.get(dispatcher) as VideoRendererEventListener
        listener.onRenderedFirstFrame(output, renderTimeMs)
    }
}
