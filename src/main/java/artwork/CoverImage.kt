/*
 * Loads a cover over HTTP with a caller-supplied OkHttp client and draws it cropped into a clipped
 * shape. CoverImage resolves the address and runs the blocking fetch on the IO dispatcher inside
 * produceState. The OkHttpClient.load extension does the request and decoding and turns every
 * failure into null, which leaves the muted background showing.
 */
package artwork

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.ui.theme.NightPalette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A cover loaded through the app's OkHttp client; a relative [url] is resolved against [baseUrl].
 * Until it loads, or when it fails, the shape shows the muted surface colour.
 */
@Composable
fun CoverImage(url: String?, baseUrl: String, loader: OkHttpClient, contentDescription: String?, modifier: Modifier, shape: Shape) {
    // Keyed on url and baseUrl, so a change to either starts a new load; the loader is not a key.
    val bitmap by produceState<ImageBitmap?>(null, url, baseUrl) {
        // A null or blank url makes no request and keeps the placeholder.
        value = if (url.isNullOrBlank()) null else withContext(Dispatchers.IO) {
            // For example, baseUrl "x/api/" with url "/covers/1.jpg" gives "x/api/covers/1.jpg":
            // trimming both sides leaves exactly one slash between them.
            val full = if (url.startsWith("http://") || url.startsWith("https://")) url
            else baseUrl.trimEnd('/') + "/" + url.trimStart('/')
            loader.load(full)
        }
    }
    Box(modifier.clip(shape).background(NightPalette.SurfaceMuted)) {
        bitmap?.let { Image(it, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
    }
}

/** The image at [url] fetched and decoded on the calling thread, or null when it fails. */
fun OkHttpClient.load(url: String): ImageBitmap? = runCatching {
    // use closes the response on every path. A non-2xx status, a missing body or undecodable bytes
    // all give null, and runCatching turns thrown network or IO errors into null as well.
    newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (response.isSuccessful) response.body?.byteStream()?.let(BitmapFactory::decodeStream)?.asImageBitmap() else null
    }
}.getOrNull()
