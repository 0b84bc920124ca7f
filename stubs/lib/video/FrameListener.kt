// Stand-in: video.FrameListener stands for media3's VideoSink.Listener, whose onFirstFrameRendered and
// onFrameDropped CryptoAdapter implements as onSurfaceUpdated and clearSurface; this holds those two.
package video

interface FrameListener {
    fun onSurfaceUpdated()

    fun clearSurface()
}
