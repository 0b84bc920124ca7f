// Library-name replacement: p1.y_2(builder) stands for MediaItem.LiveConfiguration built from its
// builder.
package p1

import androidx.media3.common.MediaItem

fun y_2(builder: MediaItem.LiveConfiguration.Builder): MediaItem.LiveConfiguration = builder.build()
