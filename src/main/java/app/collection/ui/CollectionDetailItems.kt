package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.image.ArtworkLoader
import app.ui.theme.AccentColor
import app.ui.theme.Faint
import app.ui.theme.Muted
import app.ui.theme.NumericStyle
import app.ui.theme.TextPrimary
import app.ui.theme.formatDuration
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState

/**
 * The collection detail list: the header card (CollectionDetailItem), the track-list heading, then
 * one row per track.
 */
fun LazyListScope.collectionDetailItems(
    detail: CollectionDetailDto,
    isVip: Boolean,
    allCached: Boolean,
    artworkBaseUrl: String,
    artworkLoader: ArtworkLoader,
    viewModel: LibraryViewModel,
    onRequireVip: (String) -> Unit,
    playerController: PlayerController,
    playbackState: PlayerUiState,
    state: CollectionDetailUiState,
    onSelectTrack: (TrackDto) -> Unit,
) {
    // The item classes are called directly: their composable invoke is not reachable through the
    // function interface.
    item(key = "info") { CollectionDetailItem(detail, isVip, allCached, artworkBaseUrl, artworkLoader, viewModel, onRequireVip, playerController)(this) }
    item(key = "tracks_header") { CollectionInfoContent(detail)(this) }
    itemsIndexed(detail.tracks, key = { _, track -> track.id }) { index, track ->
        val isCurrent = playbackState.currentTrack?.id == track.id
        TrackRow(
            index = index + 1,
            dto = track,
            myFree = detail.isFree,
            isPlaying = isCurrent && playbackState.isPlaying,
            isCurrent = isCurrent,
            isVip = isVip,
            isBuffering = isCurrent && playbackState.isBuffering,
            downloadState = state.vaultDownloads[track.id],
            onPlay = PlayTrackAction(track, onRequireVip, viewModel, detail, playerController),
            onAdd = { onSelectTrack(track) },
            onDownload = CacheTrackAction(isVip, onRequireVip, viewModel, track),
            onMore = { onSelectTrack(track) },
        )
    }
}

/** The header card as CollectionDetailItem names it. */
@Composable
fun CollectionHeader(
    detail: CollectionDetailDto,
    isMember: Boolean,
    isOffline: Boolean,
    title: String,
    repository: ArtworkLoader,
    onPlay: () -> Unit,
    onOfflineCache: () -> Unit,
) = CollectionInfoCard(detail, isMember, isOffline, title, repository, onPlay, onOfflineCache)

/** The header card's content: CollectionDetailLambda in its header form. */
@Composable
fun ColumnScope.CollectionInfoContent(
    detail: CollectionDetailDto,
    artworkBaseUrl: String,
    artworkLoader: ArtworkLoader,
    onPlayAll: () -> Unit,
    allCached: Boolean,
    isVip: Boolean,
    onCacheAll: () -> Unit,
) = CollectionDetailLambda(detail, artworkBaseUrl, artworkLoader, onPlayAll, allCached, isVip, onCacheAll)(this, currentComposer, 0)

/** The track sheet's content: CollectionDetailLambda in its add-to-playlist form. */
@Composable
fun ColumnScope.TrackActionSheetContent(
    track: TrackDto,
    optionsLoading: Boolean,
    options: List<PlaylistDto>,
    actionPending: Boolean,
    inputText: MutableState<String>,
    onSubmitText: (String) -> Unit,
    onSelectOption: (PlaylistDto) -> Unit,
) = CollectionDetailLambda(track, optionsLoading, options, actionPending, inputText, onSubmitText, onSelectOption)(this, currentComposer, 0)

/** One track row: number or playing mark, title, duration and status, then its actions. */
@Composable
fun TrackRowContent(
    onAdd: () -> Unit,
    onDownload: () -> Unit,
    isPlaying: Boolean,
    downloadState: VaultTrackEntity?,
    dto: TrackDto,
    onMore: () -> Unit,
    isCurrent: Boolean,
    isVip: Boolean,
    index: Int,
    myFree: Boolean,
    isBuffering: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.width(26.dp), contentAlignment = Alignment.Center) {
            when {
                isCurrent && isBuffering -> CircularProgressIndicator(Modifier.size(16.dp), color = AccentColor, strokeWidth = 2.dp)
                isCurrent -> Icon(
                    if (isPlaying) Icons.Default.GraphicEq else Icons.Default.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AccentColor,
                )
                else -> Text(index.toString(), color = Faint, style = MaterialTheme.typography.labelMedium.merge(NumericStyle))
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Text(
                text = dto.title,
                color = if (isCurrent) AccentColor else TextPrimary,
                fontWeight = if (isCurrent) FontWeight.SemiBold else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = formatDuration(dto.durationSec),
                    color = Muted,
                    style = MaterialTheme.typography.labelMedium.merge(NumericStyle),
                )
                TrackStatusLabel(dto, myFree, downloadState)
            }
        }
        IconButton(onClick = onAdd, modifier = Modifier.size(34.dp)) {
            Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = "添加到歌单")
        }
        TrackDownloadButton(dto.accessMode == "locked", downloadState, isVip, onDownload)
        IconButton(onClick = onMore, modifier = Modifier.size(34.dp)) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
