// Library-name replacement: p1.u_2(builder) stands for MediaItem.ClippingProperties built from
// its builder.
package p1

import androidx.media3.common.MediaItem

@Suppress("DEPRECATION")
fun u_2(builder: MediaItem.ClippingConfiguration.Builder): MediaItem.ClippingProperties = builder.buildClippingProperties()
