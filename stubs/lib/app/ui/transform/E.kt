// Library-name replacement: app.ui.transform.E stands for media3 MediaItem; E(...) is its
// constructor as inlined from MediaItem.Builder.build(), handed on to the builder; b is its localConfiguration.
package app.ui.transform

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

typealias E = MediaItem

fun E(
    mediaId: String,
    clipping: MediaItem.ClippingConfiguration,
    local: MediaItem.LocalConfiguration?,
    live: MediaItem.LiveConfiguration,
    metadata: MediaMetadata,
    request: MediaItem.RequestMetadata,
): MediaItem = MediaItem.Builder()
    .setMediaId(mediaId)
    .setClippingConfiguration(clipping.buildUpon().build())
    .setUri(local?.uri)
    .setMimeType(local?.mimeType)
    .setDrmConfiguration(local?.drmConfiguration)
    .setSubtitleConfigurations(local?.subtitleConfigurations ?: emptyList())
    .setLiveConfiguration(live)
    .setMediaMetadata(metadata)
    .setRequestMetadata(request)
    .build()

val E.b: MediaItem.LocalConfiguration? get() = localConfiguration
