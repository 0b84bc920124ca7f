/*
 * Draws the column content for two screens from one class that the caller invokes as a
 * three-argument function with its ColumnScope, composer and change flags. A private constructor
 * stores both forms in the same eight untyped fields, and kind picks the layout. The two public
 * constructors fix which value lands in which field, and each content function casts those fields
 * back. Kind 0 builds its own scrolling add-to-playlist column, which edits a caller-owned name
 * state and reports create and add through callbacks. Kind 1 lays out a collection header straight
 * into the caller's column.
 */
package app.collection.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import artwork.CoverImage
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto
import components.GlassCard
import components.TagPill
import kotlin.jvm.functions.Function3
import okhttp3.OkHttpClient
import theme.NumericTextStyle
import theme.Palette
import theme.formatDuration

/**
 * Column content shared by two screens:
 *   - kind 0: the "add to playlist" bottom sheet for a track
 *   - kind 1: the collection detail header card
 */
class CollectionDetailLambda private constructor(
  private val kind: Int,
  private val item: Any,
  private val extra: Any?,
  private val holder: Any?,
  private val onAction: Function<*>,
  private val loading: Boolean,
  private val busy: Boolean,
  private val onClick: Function<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {

  /**
   * Header form, stored as kind 1: extra holds the artwork base URL, holder the artwork loader,
   * onAction the play-all callback, onClick the cache-all one, loading whether every track is cached
   * and busy whether the user is VIP.
   */
  constructor(
    dto: CollectionDetailDto,
    artworkBaseUrl: String,
    artworkLoader: OkHttpClient,
    onPlayAll: () -> Unit,
    allCached: Boolean,
    isVip: Boolean,
    onCacheAll: () -> Unit,
  ) : this(1, dto, artworkBaseUrl, artworkLoader, onPlayAll, allCached, isVip, onCacheAll)

  /**
   * Sheet form, stored as kind 0. extra holds the playlists, holder the new-name state, onAction
   * the create callback and onClick the add callback, while loading and busy keep their meaning.
   */
  constructor(
    track: TrackDto,
    loading: Boolean,
    playlists: List<*>,
    busy: Boolean,
    newName: MutableState<String>,
    onCreate: (String) -> Unit,
    onAdd: (PlaylistDto) -> Unit,
  ) : this(0, track, playlists, newName, onCreate, loading, busy, onAdd)

  /**
   * Builds the per-kind content lambda and runs it with the caller's scope, composer and flags, so
   * the content composes as part of the caller's Column.
   */
  override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
    val content: @Composable ColumnScope.() -> Unit = {
      when (kind) {
        // Only kind 0 selects the sheet. Any other value, including the header constructor's 1,
        // falls through to the header.
        0 -> AddToPlaylistContent()
        else -> CollectionHeaderContent()
      }
    }
    // A composable lambda runs as a function taking the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    (content as ComposableLambda).invoke(scope, composer, flags)
  }

  @Composable
  private fun AddToPlaylistContent() {
    // These casts assume the fields were filled by the track constructor. A kind-0 object built
    // with other values would throw ClassCastException here during composition.
    val track = item as TrackDto
    val playlists = extra as List<*>
    @Suppress("UNCHECKED_CAST")
    val newName = holder as MutableState<String>
    @Suppress("UNCHECKED_CAST")
    val onCreate = onAction as (String) -> Unit
    @Suppress("UNCHECKED_CAST")
    val onAdd = onClick as (PlaylistDto) -> Unit
    // imePadding and navigationBarsPadding keep the field and list clear of the keyboard and
    // system bar. verticalScroll lets a long playlist list scroll inside the sheet.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding()
        .imePadding()
        .padding(horizontal = 24.dp)
        .padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
      Text(
        text = "添加到歌单",
        color = Palette.TextPrimary,
        style = MaterialTheme.typography.titleLarge,
      )
      // The track title is held to one ellipsized line so a long name cannot push the form down.
      Text(
        text = track.title,
        color = Palette.TextSecondary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium,
      )
      // New playlist name + create button
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Typing writes straight into the caller's MutableState, so the caller reads the same name
        // that the create button sends. Editing is off while busy.
        OutlinedTextField(
          value = newName.value,
          onValueChange = { newName.value = it },
          modifier = Modifier.weight(1f),
          enabled = !busy,
          placeholder = { NewPlaylistPlaceholder() },
          singleLine = true,
          shape = RoundedCornerShape(14.dp),
          colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Palette.TextPrimary,
            unfocusedTextColor = Palette.TextPrimary,
            focusedContainerColor = Palette.FieldBackground,
            unfocusedContainerColor = Palette.FieldBackground,
            cursorColor = Palette.Accent,
            focusedBorderColor = Palette.Accent,
            unfocusedBorderColor = Palette.Border,
          ),
        )
        // The button is enabled only for a non-blank name and when not busy. For example, "   " is
        // blank and keeps it disabled. onCreate receives the raw text, spaces included.
        Button(
          onClick = { onCreate(newName.value) },
          modifier = Modifier.height(52.dp),
          enabled = !newName.value.isBlank() && !busy,
          shape = RoundedCornerShape(14.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = Palette.Accent,
            contentColor = Palette.OnAccent,
          ),
        ) {
          CreatePlaylistLabel()
        }
      }
      HorizontalDivider(color = Palette.Divider)
      // The spinner shows only while loading with no playlists yet. If a reload runs while
      // playlists are already present, the existing list stays on screen instead. An empty list
      // that is not loading shows the hint text.
      if (loading && playlists.isEmpty()) {
        Box(
          modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
          contentAlignment = Alignment.Center,
        ) {
          CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = Palette.Accent,
            strokeWidth = 2.dp,
          )
        }
      } else if (playlists.isEmpty()) {
        Text(
          text = "暂无歌单，可在上方直接新建一个",
          modifier = Modifier.padding(vertical = 8.dp),
          color = Palette.TextMuted,
          style = MaterialTheme.typography.bodyMedium,
        )
      } else {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
          @Suppress("UNCHECKED_CAST")
          for (p in playlists as List<PlaylistDto>) {
            // Each card passes its own playlist to onAdd. All cards are disabled while busy, just
            // like the form.
            GlassCard(
              contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
              onClick = { onAdd(p) },
              enabled = !busy,
            ) {
              PlaylistOptionContent(p)
            }
          }
        }
      }
    }
  }

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  private fun CollectionHeaderContent() {
    // The header reuses the shared fields, and its casts depend on the header constructor's
    // placement. extra and holder are cast only later, on the cover path.
    val dto = item as CollectionDetailDto
    @Suppress("UNCHECKED_CAST")
    val onPlayAll = onAction as () -> Unit
    @Suppress("UNCHECKED_CAST")
    val onCacheAll = onClick as () -> Unit
    // The two Boolean fields take on header meanings here: loading carries whether everything is
    // cached and busy carries VIP status.
    val allCached = loading
    val isVip = busy
    // Cover, title + tier pill
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top,
    ) {
      val coverUrl = dto.coverUrl
      // With a null or blank URL the cover is skipped and the weighted title takes the freed
      // width. The base URL and loader casts run only on this path.
      if (coverUrl != null && !coverUrl.isBlank()) {
        CoverImage(
          dto.coverUrl,
          extra as String,
          holder as OkHttpClient,
          dto.title,
          Modifier.size(72.dp),
          RoundedCornerShape(16.dp),
        )
      }
      // weight(1f) gives the title whatever width remains between the optional cover and the pill.
      Text(
        text = dto.title,
        modifier = Modifier.weight(1f),
        color = Palette.TextPrimary,
        style = MaterialTheme.typography.headlineMedium,
      )
      // The checks run in order, so isFree wins. A collection that is both free and hasFreeTracks
      // shows the first pill, and the VIP pill appears only when both flags are false.
      if (dto.isFree) {
        TagPill("免费", Palette.FreeTag, Palette.FreeTagBackground)
      } else if (dto.hasFreeTracks) {
        TagPill("含试听", Palette.Accent, Palette.AccentContainer)
      } else {
        TagPill("VIP", Palette.VipTag, Palette.VipTagBackground)
      }
    }
    // Description
    if (!dto.description.isBlank()) {
      // The spacer sits inside the same check as the text, so a blank description leaves no empty
      // gap.
      Spacer(Modifier.height(10.dp))
      Text(
        text = dto.description,
        color = Palette.TextSecondary,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
    // Tags
    if (!dto.tags.isEmpty()) {
      // With no tags, both the chips and their spacer are skipped.
      Spacer(Modifier.height(12.dp))
      FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        CollectionTagChips(dto)
      }
    }
    // This gap is always present, because the stats line is always shown.
    Spacer(Modifier.height(12.dp))
    // Stats row: trackCount · duration · publishedAt
    val dateShort = dto.publishedAt?.take(10)?.takeIf { it.isNotBlank() }
    // dateShort keeps at most the first 10 characters of publishedAt. A 25-character value shrinks
    // to 10, a shorter value stays whole, and a null or blank value drops the third segment.
    Text(
      text = buildString {
        // The count and formatted duration always appear, joined by " · ". The date is appended as
        // a third part only when dateShort is non-null.
        append("${dto.trackCount} 条音轨 · ${formatDuration(dto.totalDurationSec)}")
        if (dateShort != null) append(" · $dateShort")
      },
      color = Palette.TextMuted,
      style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle),
    )
    Spacer(Modifier.height(18.dp))
    // Action buttons
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // Play-all has no enabled flag, so it stays clickable in every state.
      Button(
        onClick = onPlayAll,
        modifier = Modifier.weight(1f).height(46.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
          containerColor = Palette.Accent,
          contentColor = Palette.OnAccent,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
      ) {
        PrimaryActionLabel()
      }
      // This button is never disabled. Its look has three states where allCached outranks isVip:
      // all cached uses the free-tag colours, a VIP user who is not fully cached gets neutral card
      // colours, and a non-VIP user who is not fully cached gets the VIP-tag colours.
      OutlinedButton(
        onClick = onCacheAll,
        modifier = Modifier.weight(1f).height(46.dp),
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
          containerColor = if (allCached) Palette.FreeTagBackground else if (isVip) Palette.CardSurface else Palette.VipTagBackground,
          contentColor = if (allCached) Palette.FreeTag else if (isVip) Palette.TextPrimary else Palette.VipTag,
        ),
        border = BorderStroke(
          1.dp,
          if (allCached) Palette.FreeTag.copy(alpha = 0.45f) else if (isVip) Palette.Border else Palette.VipTag.copy(alpha = 0.45f),
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
      ) {
        // The label receives the same two flags, so its content can follow the same three states
        // as the colours.
        CacheAllButton(allCached, isVip)
      }
    }
  }
}
