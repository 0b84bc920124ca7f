package app.sleep.ui

import androidx.compose.ui.graphics.ImageBitmap

/** Images loaded by [CachedImageLoader], by key; writers lock on [cache]. */
internal object ImageCache {
    val cache = HashMap<String, ImageBitmap>()
}
