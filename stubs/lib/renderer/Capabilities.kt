// Library-name replacement: renderer.Capabilities is media3's RendererCapabilities.
package renderer

typealias Capabilities = androidx.media3.exoplayer.RendererCapabilities
