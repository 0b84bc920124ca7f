// Library-name replacement: media3.LocalConfiguration(...) is media3's MediaItem.LocalConfiguration
// constructor, which the library keeps private, handed on to MediaItem.Builder.
package media3

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

/**
 * The real private constructor keeps drm as passed; this Builder path rebuilds it.
 */
fun LocalConfiguration(
    uri: Uri,
    mimeType: String?,
    drm: MediaItem.DrmConfiguration?,
    ads: MediaItem.AdsConfiguration?,
    streamKeys: List<StreamKey>,
    customCacheKey: String?,
    subtitles: List<MediaItem.SubtitleConfiguration>,
    imageDurationMs: Long,
): MediaItem.LocalConfiguration = MediaItem.Builder()
    .setUri(uri)
    .setMimeType(mimeType)
    .setDrmConfiguration(drm)
    .setAdsConfiguration(ads)
    .setStreamKeys(streamKeys)
    .setCustomCacheKey(customCacheKey)
    .setSubtitleConfigurations(subtitles)
    .setImageDurationMs(imageDurationMs)
    .build()
    .localConfiguration!!
