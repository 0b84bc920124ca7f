package app.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import app.sleep.ui.Section
import okhttp3.OkHttpClient

@Suppress("UNCHECKED_CAST")
private fun LazyListScope.ItemsListContent(kind: Int, items: List<Any>, extra: Any, extra2: Any, onClick: (Any) -> Unit) = when (kind) {
    // Kind 0 expects extra as String and extra2 as OkHttpClient, other kinds two PlaylistDto
    // callbacks; wrong types fail only when an item composes.
    0 -> {
        items(items) { collection ->
            CollectionCard(collection as CollectionSummaryDto, extra as String, extra2 as OkHttpClient) { onClick(collection) }
        }
    }
    else ->
        items(items) { item ->
            Section(contentPadding = PaddingValues(16.dp), onClick = { onClick(item) }) {
                PlaylistCardContent(item as PlaylistDto, extra as (PlaylistDto) -> Unit, extra2 as (PlaylistDto) -> Unit)
            }
        }
}
