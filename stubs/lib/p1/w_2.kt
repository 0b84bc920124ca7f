// Library-name replacement: p1.w_2(builder) stands for MediaItem.DrmConfiguration built from its
// builder (only reached when a scheme is set).
package p1

import androidx.media3.common.MediaItem

fun w_2(builder: v_2): MediaItem.DrmConfiguration =
    MediaItem.DrmConfiguration.Builder(builder.d!!).setLicenseUri(builder.e).build()
