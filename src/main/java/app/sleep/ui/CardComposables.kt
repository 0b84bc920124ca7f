/*
 * Renders one of five card bodies, picked by the integer kind: a notification, a collection
 * summary, a play-history row, a playlist row, or a mini player. The untyped slots item, first and
 * second carry each kind's data and callbacks, and each branch casts them to the types it expects.
 * The constructor's arguments must therefore match the kind, or composition fails with a
 * ClassCastException. Calling invoke runs the content lambda with a Composer and a changed-flags
 * int, then returns Unit.
 */
package app.sleep.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.collection.ui.CollectionTagChips
import app.container.AppDependencies
import okhttp3.OkHttpClient
import app.library.PlaylistCardIcons
import app.sleep.history.PlayHistoryRow
import app.ui.util.MiniPlayer
import app.ui.icons.AppIcons
import artwork.CoverImage
import app.ui.theme.AppColors
import app.ui.theme.TextFormats
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState

@OptIn(ExperimentalLayoutApi::class)
class CardComposables : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Picks the branch: 0 is a notification, 1 a collection, 2 play history, 3 a playlist, and any
   * other value the mini player. The field is read each time content runs, so changing it switches
   * the card on the next composition.
   */
  @JvmField
  public var kind: Int = 0

  /**
   * Holds the open-collection callback (0), the base URL (1), the play callback (2), the rename
   * callback (3) or the progress State (other kinds).
   */
  private var first: Any? = null

  /**
   * Holds the main data object for the kind, cast to a DTO or AppDependencies in each branch.
   */
  private var item: Any? = null

  /**
   * Holds the dismiss callback (0), the OkHttpClient (1), the open-collection callback (2), the
   * delete callback (3) or the player State (other kinds).
   */
  private var second: Any? = null

  // Compiled as a (scope, Composer, changed) function, the same shape this class is called with.
  private val content: @Composable (Any?) -> Unit = { _ ->
    when (kind) {
      0 -> {
        val notification = item as NotificationDto
        // The cast is to a nullable type, so a null callback is allowed and leads to the single
        // dismiss-button layout below.
        val onOpenCollection = first as ((Int) -> Unit)?
        val onDismiss = second as () -> Unit
        LabelChip("\u7cfb\u7edf\u516c\u544a", AppColors.Accent, AppColors.AccentContainer)
        Text(
          notification.title,
          color = AppColors.TextPrimary,
          style = MaterialTheme.typography.titleLarge,
        )
        // Capping the height at 260dp and adding verticalScroll makes long content scroll inside
        // the card instead of stretching it.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 260.dp)
            .verticalScroll(rememberScrollState()),
        ) {
          Text(
            notification.content,
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodyLarge,
          )
        }
        Spacer(Modifier.height(2.dp))
        // Copying the value into a local val lets the null check below smart-cast it to non-null
        // inside the Button's onClick.
        val targetCollectionId = notification.targetCollectionId
        // Using spacedBy with Alignment.End packs the buttons against the right edge, 10dp apart.
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Two buttons appear only when both the target id and the callback exist. For example,
          // targetCollectionId 5 makes the primary button call onOpenCollection(5). Otherwise one
          // full-width button dismisses the card.
          if (targetCollectionId != null && onOpenCollection != null) {
            TextButton(
              onClick = onDismiss,
              colors = ButtonDefaults.textButtonColors(contentColor = AppColors.TextSecondary),
              content = { with(ButtonLabel.LATER_TEXT) { render() } },
            )
            Button(
              onClick = { onOpenCollection(targetCollectionId) },
              shape = RoundedCornerShape(14.dp),
              colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Accent,
                contentColor = AppColors.OnAccent,
              ),
              content = { with(ButtonLabel.TOPIC_BUTTON) { render() } },
            )
          } else {
            Button(
              onClick = onDismiss,
              modifier = Modifier.fillMaxWidth(),
              shape = RoundedCornerShape(14.dp),
              colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Accent,
                contentColor = AppColors.OnAccent,
              ),
              content = { with(ButtonLabel.GOT_IT_BUTTON) { render() } },
            )
          }
        }
      }

      1 -> {
        val collection = item as CollectionSummaryDto
        val baseUrl = first as String
        val imageLoader = second as OkHttpClient
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // The cover is drawn only for a non-null, non-blank coverUrl; without it, the title
          // starts at the left edge.
          if (!collection.coverUrl.isNullOrBlank()) {
            CoverImage(
              collection.coverUrl,
              baseUrl,
              imageLoader,
              collection.title,
              Modifier.size(56.dp),
              RoundedCornerShape(12.dp),
            )
          }
          // weight(1f) gives the title the leftover width, which keeps the chip at the end. Titles
          // longer than two lines are cut with an ellipsis.
          Text(
            collection.title,
            modifier = Modifier.weight(1f),
            color = AppColors.TextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
          )
          // isFree is checked first, so a free collection gets this chip even when hasFreeTracks
          // is also true; if neither is set, the VIP chip is shown.
          if (collection.isFree) {
            LabelChip("\u514d\u8d39", AppColors.Success, AppColors.SuccessContainer)
          } else if (collection.hasFreeTracks) {
            LabelChip("\u542b\u8bd5\u542c", AppColors.Accent, AppColors.AccentContainer)
          } else {
            LabelChip("VIP", AppColors.Gold, AppColors.GoldContainer)
          }
        }
        // A blank description drops both the spacer and the text.
        if (!collection.description.isBlank()) {
          Spacer(Modifier.height(6.dp))
          Text(
            collection.description,
            color = AppColors.TextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
          )
        }
        if (collection.tags.isNotEmpty()) {
          Spacer(Modifier.height(10.dp))
          FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
          ) {
            CollectionTagChips(collection)
          }
        }
        Spacer(Modifier.height(12.dp))
        // Only the date part of the publish timestamp is shown.
        val publishedAt = collection.publishedAt
        // This stays null when publishedAt is null or its leading characters are blank. take(10)
        // keeps at most ten characters, so a shorter string is used whole.
        var publishedDate: String? = null
        if (publishedAt != null) {
          val date = publishedAt.take(10)
          if (!date.isBlank()) {
            publishedDate = date
          }
        }
        // The summary is the track count, a label, then the formatted total duration, plus " · "
        // and the date only when one was found. It is cut to one line with an ellipsis.
        val builder = StringBuilder()
        builder.append(
          "${collection.trackCount} \u6761\u97f3\u8f68 \u00b7 " +
            TextFormats.formatDuration(collection.totalDurationSec),
        )
        if (publishedDate != null) {
          builder.append(" \u00b7 " + publishedDate)
        }
        Text(
          builder.toString(),
          color = AppColors.TextTertiary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelMedium.merge(TextFormats.NumericStyle),
        )
      }

      2 -> {
        val historyItem = item as PlayHistoryItemDto
        val onPlay = first as (PlayHistoryItemDto) -> Unit
        val onOpenCollection = second as (PlayHistoryItemDto) -> Unit
        // A click on the row passes the item and both callbacks to openHistoryItem.
        PlayHistoryRow(historyItem, { openHistoryItem(historyItem, onPlay, onOpenCollection) })
      }

      // The playlist row shows an icon tile, the name and track count, and rename and delete
      // buttons. Both buttons receive the same PlaylistDto.
      3 -> {
        val state = item as PlaylistDto
        val onRenamePlaylist = first as (PlaylistDto) -> Unit
        val onDeletePlaylist = second as (PlaylistDto) -> Unit
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // A fixed 42dp rounded tile tinted with the accent container color sits behind the
          // playlist icon.
          Box(
            modifier = Modifier
              .size(42.dp)
              .clip(RoundedCornerShape(12.dp))
              .background(AppColors.AccentContainer),
            contentAlignment = Alignment.Center,
          ) {
            Icon(AppIcons.Playlist, contentDescription = null, tint = AppColors.Accent)
          }
          // weight(1f) lets the text column fill the space between the tile and the two icon
          // buttons; a long name is cut to one line.
          Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
          ) {
            Text(
              state.name,
              color = AppColors.TextPrimary,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.titleMedium,
            )
            Text(
              "${state.trackCount} \u9996\u97f3\u8f68",
              color = AppColors.TextSecondary,
              style = MaterialTheme.typography.labelMedium.merge(TextFormats.NumericStyle),
            )
          }
          // Each button's content comes from PlaylistCardIcons, and clicks pass the whole
          // PlaylistDto, not just an id.
          IconButton(onClick = { onRenamePlaylist(state) }, content = PlaylistCardIcons.Rename)
          IconButton(onClick = { onDeletePlaylist(state) }, content = PlaylistCardIcons.Delete)
        }
      }

      else -> {
        // Reached for any kind other than 0 to 3.
        val dependencies = item as AppDependencies
        val playerState = second as State<PlayerUiState>
        val progress = first as State<Float>
        // Reading the State's value during composition subscribes this card to it, so it
        // recomposes when the player state changes.
        val value = playerState.value
        val player: PlayerController = dependencies.playbackController
        // Only play/pause is wired to the controller here; the other two callback slots get empty
        // lambdas.
        MiniPlayer(value, false, {}, player::togglePlayPause, {}, null)
      }
    }
  }

  /**
   * p2 must be a Composer and p3 a Number, or the casts throw; the result is Unit whatever the
   * content does.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? {
    (content as ComposableLambda).invoke(p1, p2 as Composer, (p3 as Number).toInt())
    return Unit
  }

  /**
   * This constructor sets any kind, so the caller must give first, item and second the types that
   * kind's branch casts to.
   */
  public constructor(
    first: Any?,
    item: Any?,
    second: Any?,
    kind: Int,
  ) : super() {
    this.kind = kind
    this.first = first
    this.item = item
    this.second = second
  }

  /**
   * This constructor fixes kind 3, and the typed item parameter ensures the PlaylistDto cast in
   * that branch holds.
   */
  public constructor(
    first: Any?,
    item: PlaylistDto,
    second: Any?,
  ) : super() {
    this.kind = 3
    this.first = first
    this.item = item
    this.second = second
  }
}
