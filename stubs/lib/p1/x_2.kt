// Library-name replacement: p1.x_2 stands for MediaItem.LiveConfiguration.Builder.
package p1

import androidx.media3.common.MediaItem

typealias x_2 = MediaItem.LiveConfiguration.Builder
