// Library-name replacement: media3.DrmConfiguration(builder) is media3's MediaItem.DrmConfiguration built from
// its builder (a private constructor; only reached when a scheme is set), handed on to the public builder.
package media3

import androidx.media3.common.MediaItem

fun DrmConfiguration(builder: DrmConfigurationBuilder): MediaItem.DrmConfiguration =
    MediaItem.DrmConfiguration.Builder(builder.scheme!!).setLicenseUri(builder.licenseUri).build()
