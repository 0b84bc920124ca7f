/*
 * Fills a LazyListScope with the favourites rows: a counted header and one row per collection,
 * then a counted header and one row per track. Both row kinds send a click to one handler and a
 * long click to a removal handler. Headers have fixed keys and rows have prefixed ids, so scroll
 * position and item state follow the same entry across updates.
 */
package app.library

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.R
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.TrackDto

/**
 * Content of the favorites list: a section for collections and one for tracks,
 * each shown only when it has entries.
 */
class FavoritesListContent(
    val favoriteCollections: List<CollectionSummaryDto>,
    val favoriteTracks: List<TrackDto>,
    val onCollectionClick: (CollectionSummaryDto) -> Unit,
    val onRemoveCollection: (CollectionSummaryDto) -> Unit,
    val onTrackClick: (TrackDto) -> Unit,
    val onRemoveTrack: (TrackDto) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Each section is added only when its list is non-empty. With both lists empty, nothing is
     * added to the scope.
     */
    override operator fun invoke(scope: LazyListScope) {
        // Copied into locals so the item lambdas capture the list and handlers rather than this
        // object.
        val favoriteCollections = favoriteCollections
        if (favoriteCollections.isNotEmpty()) {
            // The header text takes the collection count as its format argument, so 3 collections
            // give a header formatted with 3 followed by 3 rows.
            scope.item(key = "fav_collections_header") {
                Text(
                    text = stringResource(R.string.favorite_collections, favoriteCollections.size),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            // Two favourite collections with the same id would repeat a key, which Compose
            // rejects.
            val onCollectionClick = onCollectionClick
            val onRemoveCollection = onRemoveCollection
            // Collection ids, track ids and both header keys share one lazy list, so each id key
            // carries its kind.
            scope.items(favoriteCollections, key = { "collection_${it.id}" }) { collection ->
                FavoriteCollectionItem(
                    collection = collection,
                    onClick = onCollectionClick,
                    onLongClick = onRemoveCollection,
                )
            }
        }
        // With no collections and 2 tracks, only the tracks header with 4dp top padding and 2
        // track rows are added.
        val favoriteTracks = favoriteTracks
        if (favoriteTracks.isNotEmpty()) {
            // The top padding is 12dp when the collections section sits above, and 4dp when this
            // header comes first.
            scope.item(key = "fav_tracks_header") {
                Text(
                    text = stringResource(R.string.favorite_tracks, favoriteTracks.size),
                    style = MaterialTheme.typography.titleMedium,
                    // Extra space above when the collections section is shown.
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = if (favoriteCollections.isEmpty()) 4.dp else 12.dp,
                        bottom = 4.dp,
                    ),
                )
            }
            val onTrackClick = onTrackClick
            val onRemoveTrack = onRemoveTrack
            // A click and a long click go to different handlers: onTrackClick and onRemoveTrack.
            scope.items(favoriteTracks, key = { "track_${it.id}" }) { track ->
                FavoriteTrackItem(
                    track = track,
                    onClick = onTrackClick,
                    onLongClick = onRemoveTrack,
                )
            }
        }
    }
}
