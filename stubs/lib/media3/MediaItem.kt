// Library-name replacement: media3.MediaItem(...) is media3's MediaItem constructor as inlined from
// MediaItem.Builder.build(), which the library keeps private, handed on to the builder.
package media3

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/**
 * Copies only local's uri, mime type, DRM and subtitles; media3's constructor keeps the whole
 * LocalConfiguration, ads and stream keys included.
 */
fun MediaItem(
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
