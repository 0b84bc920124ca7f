// Library-name replacement: p1.s_2 stands for MediaItem.ClippingConfiguration.Builder.
package p1

import androidx.media3.common.MediaItem

typealias s_2 = MediaItem.ClippingConfiguration.Builder
