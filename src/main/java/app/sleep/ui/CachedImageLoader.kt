/*
 * Fetches a bitmap for the key on the IO dispatcher with the imported load extension on the
 * client, stores it in the shared ImageCache under that cache's lock, then publishes it to the
 * Compose state so the UI redraws.
 */
package app.sleep.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import okhttp3.OkHttpClient
import artwork.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CachedImageLoader(
    private val source: OkHttpClient?,
    private val key: String,
    private val state: MutableState<ImageBitmap?>,
) {

    suspend fun load() {
        // Nothing to do when a bitmap is already shown.
        if (state.value != null) return
        // A null client means no fetch is made, and the state stays null.
        val loader = source ?: return
        val loaded = withContext(Dispatchers.IO) { loader.load(key) }
        if (loaded != null) {
            ImageCache.cache.also { cache ->
                synchronized(cache) {
                    cache.put(key, loaded)
                }
            }
            state.value = loaded
        }
    }
}
