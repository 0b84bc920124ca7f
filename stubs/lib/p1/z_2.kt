// Library-name replacement: p1.z_2(...) stands for media3's MediaItem.LocalConfiguration
// constructor, handed on to MediaItem.Builder.
package p1

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

fun z_2(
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
