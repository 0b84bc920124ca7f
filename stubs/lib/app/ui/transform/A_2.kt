// Library-name replacement: app.ui.transform.A_2.d stands for MediaItem.RequestMetadata.EMPTY.
package app.ui.transform

import androidx.media3.common.MediaItem

object A_2 {
    @JvmField val d: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}
