// Library-name replacement: app.ui.transform.H_2(builder) stands for media3's MediaMetadata
// constructor, that is MediaMetadata.Builder.build().
package app.ui.transform

import androidx.media3.common.MediaMetadata

fun H_2(builder: MediaMetadata.Builder): MediaMetadata = builder.build()
