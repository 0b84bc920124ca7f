// Library-name replacement: displaySurface, eventDispatcher and reportedFirstFrame
// (haveReportedFirstFrameRenderedForCurrentSurface) are media3 MediaCodecVideoRenderer's private fields,
// updateDroppedBufferCounters is protected, and handler is its event dispatcher's private field: all reached by
// reflection.
package video

import android.os.Handler
import android.view.Surface
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

val MediaCodecVideoRenderer.displaySurface: Surface? get() = field("displaySurface").get(this) as Surface?

val MediaCodecVideoRenderer.eventDispatcher: VideoRendererEventListener.EventDispatcher
    get() = field("eventDispatcher").get(this) as VideoRendererEventListener.EventDispatcher

var MediaCodecVideoRenderer.reportedFirstFrame: Boolean
    get() = field("haveReportedFirstFrameRenderedForCurrentSurface").getBoolean(this)
    set(value) = field("haveReportedFirstFrameRenderedForCurrentSurface").setBoolean(this, value)

fun MediaCodecVideoRenderer.updateDroppedBufferCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
    // Unlike a direct call to the protected method, any exception it throws arrives wrapped in an
    // InvocationTargetException.
    MediaCodecVideoRenderer::class.java.getDeclaredMethod("updateDroppedBufferCounters", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, droppedInputBufferCount, droppedDecoderBufferCount)
}

val VideoRendererEventListener.EventDispatcher.handler: Handler?
    get() = VideoRendererEventListener.EventDispatcher::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler?

private fun field(name: String) = MediaCodecVideoRenderer::class.java.getDeclaredField(name).apply { isAccessible = true }
