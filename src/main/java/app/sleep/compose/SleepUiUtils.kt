/*
 * Builds the library screen and its dialogs through direct Compose runtime calls, and also holds
 * standalone helpers for starting playback, parsing timestamps, joining and XOR-ing bytes, naming
 * TLS versions and skipping bitstream fields. LibraryScreen collects LibraryViewModel.uiState and
 * holds the snackbar and dialog state. It renders LibraryHeader, LibraryTabRow and one tab's
 * content, and each tab falls back to LoadingIndicator or EmptyState. Every composable opens a
 * restart group, folds a change slot per argument into dirty, skips its body only when the
 * composer allows it and no slot reads 4, and registers a block that runs it again; every start
 * call needs its matching end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.sleep.compose

import androidx.compose.material3.LocalTypography
import compiled.Foundation
import compiled.Material3
import compiled.Runtime
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import com.google.common.math.IntMath
import okhttp3.TlsVersion

import androidx.compose.ui.geometry.CornerRadius

import androidx.compose.ui.window.DialogProperties

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import androidx.compose.runtime.snapshots.Snapshot

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

import androidx.compose.ui.layout.MeasurePolicy

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

import android.content.Context

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable

import actions.CapturingAction

import callbacks.CapturingCallback

import cards.Cards
import cards.NotificationDialogContent
import cards.PlaylistAction
import cards.SectionCardRestart

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.player.PlayerController

import app.auth.ComposableRestart
import app.auth.ConditionalRunnable
import app.auth.NoArgRestart
import app.auth.TextActionRestart
import app.auth.MutableStateSetter
import common.TrackRowContent
import compiled.Saveable
import compiled.Window
import app.auth.ScreenContent

import app.render.SwitchLambda

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import factories.IndexedFactory
import factories.TextStateFactory

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.time.Instant
import java.time.OffsetDateTime

import mapping.toPlaybackTrack

import library.DialogCardContent
import app.library.DialogRestart
import app.library.FavoritesContentRestart
import app.library.FavoritesListContent
import app.library.HistoryContentRestart
import app.library.LibraryAction
import library.LibraryComposables
import app.library.LibraryInitialLoad
import app.library.ScreenCallback
import app.library.TabScreenRestart
import app.library.LibraryTab
import app.library.LibraryUiState
import app.library.LibraryViewModel
import app.library.PlaylistDetailContentRestart
import app.library.PlaylistDetailListContent
import app.library.PlaylistTrackAction
import app.library.PlaylistsContentRestart
import library.PlaylistsListContent
import library.SnackbarMessageEffect

import prompt.PromptContent

import references.IntArgJobReference

import states.EmptyStateContent
import states.EmptyStateRestart

import support.HeaderRestart
import support.NoArgJobReference
import support.StateSetter
import support.UpdateDialogRestart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.ui.layout.LocalPinnableContainer

import theme.SleepColors

import lazylayout.LazyLayoutPinnableItem
import lazylayout.LazyLayoutPinnableItemDisposeEffect
import lazylayout.LazyLayoutPinnableItemRestart

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding

import androidx.compose.foundation.layout.widthIn

abstract class SleepUiUtils {

    companion object {

        /**
         * Returns epoch milliseconds for raw, trying Instant.parse first and OffsetDateTime.parse
         * second. Anything either parser throws is caught, so a string that neither accepts, such
         * as text with no time part, yields null instead of an exception. No other validation is
         * done on raw.
         */
        @JvmStatic
        fun parseTimestamp(raw: String?): Long? {
            return try {
                Instant.parse(raw).toEpochMilli()
            } catch (ex: Exception) {
                try {
                    // Reached only after Instant.parse has thrown. The OffsetDateTime is converted
                    // to the instant it denotes, so an offset in the text shifts the returned
                    // milliseconds rather than being dropped.
                    OffsetDateTime.parse(raw).toInstant().toEpochMilli()
                } catch (ex2: Exception) {
                    null
                }
            }
        }

        /**
         * Starts playback of the unlocked subset of tracks, positioned at startTrack. If
         * startTrack itself has accessMode "locked", it calls onVipRequired with a fixed prompt
         * text and returns without touching the controller. Only that exact, case-sensitive string
         * counts as locked, here and in LockedTrackButton.
         */
        @JvmStatic
        fun playUnlockedTracks(
            tracks: List<TrackDto>,
            startTrack: TrackDto,
            playbackController: PlayerController,
            onVipRequired: (Any?) -> Any?
        ) {
            if (startTrack.accessMode == "locked") {
                onVipRequired.invoke("开通会员解锁完整助眠音轨")
                return
            }
            // Locked tracks are dropped before indexing, so the start position is counted in the
            // filtered list. Example: tracks A, B (locked), C with startTrack C give
            // unlockedTracks A, C and startIndex 1, not 2.
            val unlockedTracks = tracks.filter { it.accessMode != "locked" }
            val mediaItems = unlockedTracks.map { track ->
                track.toPlaybackTrack(0, "")
            }
            // indexOfFirst matches by id and yields -1 when startTrack is not in the filtered
            // list; coerceAtLeast(0) then turns that into a start at the first unlocked track
            // instead of an invalid index.
            val startIndex = unlockedTracks.indexOfFirst { it.id == startTrack.id }
            // When no track is unlocked, nothing is loaded and onVipRequired is not called, so the
            // call has no visible effect. This case needs an unlocked startTrack that is absent
            // from tracks.
            if (mediaItems.isNotEmpty()) {
                // Every call restarts from position 0 ms of the chosen track; any earlier playback
                // position is not carried over by this helper.
                playbackController.loadTracks(mediaItems, startIndex.coerceAtLeast(0), 0L)
            }
        }

        /**
         * Shows notification in a dialog that ignores the platform's default width. Its body is
         * NotificationDialogContent, which receives notification, onAction and onDismiss, and the
         * same onDismiss also serves as the dialog's own dismiss request.
         */
        @JvmStatic
        fun NotificationDialog(
            notification: NotificationDto?,
            onAction: ((Any?) -> Any?)?,
            onDismiss: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(500116090)
            // Slot 0 holds notification's change state. When the caller left bits 1-2 clear,
            // composer.changed compares the argument with the value from the last pass and stores
            // 4 if it differs or 2 if not. A caller that already set those bits is trusted and no
            // comparison is made.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(notification)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Function values go through changedInstance, which compares by identity, so a
                // caller that creates a new lambda on every pass makes this slot read 4 each time
                // and the body always runs.
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low flag bit of each of the three slots. The masked value
            // equals 146 (0x92) only when bit 0 is clear and no slot reads 4. The body is skipped
            // only then, and only if composer.skipping also holds. The restart block below is installed
            // in both cases.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // ((dirty shr 6) and 0xe) moves onDismiss's slot, bits 7-9, down to bits 1-3, the
                // slot of Dialog's first argument. 0x1b0 puts 6 in slots 1 and 2, the properties
                // and content.
                Window.Dialog(
                    onDismiss, DialogProperties(usePlatformDefaultWidth = false),
                    composableLambda(composer, 759608515, true, NotificationDialogContent(notification, onAction, onDismiss, 0)),
                    composer, ((dirty shr 6) and 0xe) or 0x1b0
                )
            }
            // Restart block used when this scope recomposes.
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The trailing 2 is stored in ComposableRestart along with the arguments.
                // LockedTrackButton builds the same class with 4 and LibraryTabRow with 3, each
                // with its own three arguments.
                scope.updateScope(ComposableRestart(notification, onAction, onDismiss, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the release dialog with ScreenContent, which receives release, isDownloading,
         * downloadError, downloadProgress, onDismiss and onStartUpdate. Whether back press or an
         * outside tap may close the dialog depends on release.isForceUpdate and isDownloading.
         */
        @JvmStatic
        fun UpdateDialog(
            release: AppLatestReleaseDto,
            downloadProgress: Float?,
            isDownloading: Boolean,
            downloadError: String?,
            onStartUpdate: () -> Any?,
            onDismiss: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1092768817)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(release)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(downloadProgress)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isDownloading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(downloadError)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStartUpdate)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
            }
            // 0x12493 tests bit 0 and the low flag bit of six slots. 74898 is 0x12492, every flag
            // bit set and bit 0 clear, so a single argument whose slot reads 4 forces the body to
            // run even when the composer could skip.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val forceUpdate = release.isForceUpdate
                // The dialog may only be dismissed when the update is optional and not downloading.
                val dismissible = !forceUpdate && !isDownloading
                // The replace group brackets exactly one remembered read and write. Keeping start
                // and end around it keeps the slots that follow in the same positions on every
                // pass.
                composer.startReplaceGroup(-681041215)
                // The cached ConditionalRunnable captures dismissible and onDismiss. It is rebuilt when
                // dismissible changes or when onDismiss's slot reads 4; 131072 is 4 shifted into
                // bits 15-17.
                val invalid = composer.changed(dismissible) or ((dirty and 0x70000) == 131072)
                var cached = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the first pass
                // always builds the ConditionalRunnable whatever invalid says.
                if (invalid || cached === Composer.Empty) {
                    cached = ConditionalRunnable(3, onDismiss, dismissible)
                    composer.updateRememberedValue(cached)
                }
                // Only the dialog's own dismiss request goes through this cached action.
                // ScreenContent still receives the raw onDismiss.
                val onDismissRequest = cached as () -> Any?
                composer.endReplaceGroup()
                // dismissible feeds both DialogProperties dismissal flags, back press and outside
                // tap, so a forced update or a running download cannot be closed that way. The
                // third argument is false. 384 puts 6 in slot 2, the content lambda, while slot 0,
                // the remembered dismiss action, is left clear.
                Window.Dialog(
                    onDismissRequest, DialogProperties(dismissible, dismissible, false),
                    composableLambda(
                        composer, -536247032, true,
                        ScreenContent(release, isDownloading, downloadError, downloadProgress, onDismiss, onStartUpdate)
                    ),
                    composer, 384
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    UpdateDialogRestart(release, downloadProgress, isDownloading, downloadError, onStartUpdate, onDismiss, changed) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Fills the available space with a 24 dp padded box and centers a Card in it.
         * EmptyStateContent receives showAction, title, message, onAction and actionText. The tab
         * composables pass true for load errors and false for plain empty lists.
         */
        @JvmStatic
        fun EmptyState(
            title: String?,
            message: String?,
            actionText: String?,
            showAction: Boolean,
            onAction: (() -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-786659685)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(message)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(actionText)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(showAction)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onAction)) 16384 else 8192) else dirty
            // 0x2493 tests bit 0 and five flag bits. 9362 is 0x2492, the value when title,
            // message, actionText, showAction and onAction all read unchanged.
            if ((flags and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fill: Modifier = Modifier.fillMaxSize()
                val padding = 24f
                val padded: Modifier = fill.padding(padding.dp)
                val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxModifier: Modifier = composer.materialize(padded)
                val constructor = ComposeUiNode.Constructor
                // The node emitted here is closed by composer.endNode() after the card. Everything
                // between those two calls belongs to this box, so new calls must stay inside that
                // pair.
                composer.startReusableNode()
                // inserting is true the first time this position composes, and then a new node is
                // built from the constructor. On later passes the existing node is reused and only
                // the values below are refreshed.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Each Updater.set writes to the node only on insertion or when the value differs
                // from the one remembered, so an unchanged policy or locals map costs no node
                // update.
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                // The compound key is applied only on insertion or when it differs from the
                // remembered one, so the same box at the same position does no extra work on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey)
                    composer.apply(boxKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                // The Card's outline color depends on showAction: the error color at 35% alpha
                // when it is true, SleepColors.outline otherwise. The same 24 dp padding used
                // around the box is repeated on all four sides inside the card.
                Cards.Card(
                    null, null,
                    if (showAction) Color(SleepColors.error.toULong()).copy(alpha = 0.35f).value.toLong() else SleepColors.outline,
                    PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp), null, false,
                    composableLambda(composer, 279449802, true, EmptyStateContent(showAction, title, message, onAction, actionText, 1)),
                    composer, 1575936, 51
                )
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    EmptyStateRestart(title, message, actionText, showAction, onAction, changed, 1) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Centers a 28 dp CircularProgressIndicator in SleepColors.accent inside a box that fills
         * its parent. Unlike the other composables here, changed comes before composer in the
         * parameter list.
         */
        @JvmStatic
        fun LoadingIndicator(changed: Int, composer: Composer) {
            composer.startRestartGroup(-754079724)
            // Every caller shown passes 0, so skipping depends only on composer.skipping. Any nonzero
            // changed forces the body to run.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val root = Modifier
                val fill: Modifier = Modifier.fillMaxSize()
                val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxModifier: Modifier = composer.materialize(fill)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey)
                    composer.apply(boxKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                // root is the bare Modifier companion, so the size applies only to the indicator
                // and does not inherit the fill used by the surrounding box.
                val indicatorSize: Modifier = root.size(28.dp)
                // 438 is 0x1b6, which puts 6 in slots 0 to 2 of this call; every argument is a
                // constant or a fixed modifier.
                Material3.CircularProgressIndicator(2.5f, 0, 438, SleepColors.accent, 0L, composer, indicatorSize)
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(NoArgRestart(changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a dialog that ignores the platform default width. Its card is DialogCardContent
         * with a 24 dp rounded shape, receiving title, message, onDismiss, onConfirm and
         * confirmText, and the dialog's own dismiss request goes straight to onDismiss.
         */
        @JvmStatic
        fun ConfirmDialog(
            title: String?,
            message: String?,
            confirmText: String?,
            onConfirm: (() -> Any?)?,
            onDismiss: (() -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1874662149)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(message)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(confirmText)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Slot 3 is fed from the constant true rather than a parameter, so it reads 4 on
                // the first pass and 2 afterwards unless the caller sets it. Both calls in
                // LibraryScreen set it to 6, so it is never compared there.
                dirty = dirty or (if (composer.changed(true)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirm)) 16384 else 8192)
            }
            val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onDismiss)) 131072 else 65536) else dirty
            // Six slots are tested, including the constant one; 74898 is 0x12492, all six
            // unchanged with bit 0 clear.
            if ((0x12493 and flags) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val cornerShape: RoundedCornerShape = RoundedCornerShape(24.dp)
                // ((flags shr 15) and 0xe) moves onDismiss's slot, bits 16-18, to Dialog's slot 0;
                // 0x1b0 puts 6 in the properties and content slots.
                Window.Dialog(
                    onDismiss, DialogProperties(usePlatformDefaultWidth = false),
                    composableLambda(composer, -342351204, true, DialogCardContent(cornerShape, title, message, onDismiss, onConfirm, confirmText)),
                    composer, ((flags shr 15) and 0xe) or 0x1b0
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    DialogRestart(title, message, confirmText, onConfirm, onDismiss, changed) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Shows PromptContent, built with message, 2 and onConfirm, in a dialog whose properties
         * turn off both back-press and outside-tap dismissal, so only the content can end it.
         */
        @JvmStatic
        fun ConfirmPrompt(message: String?, onConfirm: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1086658122)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onConfirm)) 32 else 16) else dirty
            // 0x13 tests bit 0 and two flag bits; 18 is 0x12, message and onConfirm both
            // unchanged.
            if ((flags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-660334859)
                var cached = composer.rememberedValue()
                // Remembered with no keys, so the dismiss-request action is built on the first
                // pass and kept for the life of this group; nothing here ever rebuilds it.
                if (cached === Composer.Empty) {
                    cached = IndexedFactory(11)
                    composer.updateRememberedValue(cached)
                }
                val onDismissRequest = cached as () -> Any?
                composer.endReplaceGroup()
                // 438 puts 6 in slots 0 to 2: the remembered dismiss action, the properties and
                // the content lambda.
                Window.Dialog(
                    onDismissRequest, DialogProperties(false, false, false),
                    composableLambda(composer, 564505491, true, PromptContent(message, 2, onConfirm)),
                    composer, 438
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TextActionRestart(message, onConfirm, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Renders track as a Card row padded 16 dp horizontally and 14 dp vertically whose click
         * runs onPlay. TrackRowContent receives onVipRequired, track and whether the track is
         * locked.
         */
        @JvmStatic
        fun LockedTrackButton(
            track: TrackDto,
            onPlay: (() -> Any?)?,
            onVipRequired: (() -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2110453369)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(track)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onVipRequired)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the exact string "locked" marks a track as locked, the same test
                // playUnlockedTracks applies before starting playback.
                val isLocked = track.accessMode == "locked"
                val horizontal = 16f
                val vertical = 14f
                // ((dirty shl 9) and 0xe000) moves onPlay's slot, bits 4-6, to bits 13-15, the
                // slot of Card's fifth argument, which is onPlay. 0x180c00 puts 6 in slots 3 and
                // 6, the padding and the content lambda.
                Cards.Card(
                    null, null, 0L, PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp), onPlay, false,
                    composableLambda(composer, 245203964, true, TrackRowContent(1, onVipRequired, track, isLocked)),
                    composer, ((dirty shl 9) and 0xe000) or 0x180c00, 39
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ComposableRestart(track, onPlay, onVipRequired, changed, 4) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the favorites tab. While both lists are empty it shows a spinner, a retry card or
         * an empty card, in that order of precedence; otherwise a LazyColumn built by
         * FavoritesListContent. The lists arrive untyped and are cast to CollectionSummaryDto and
         * TrackDto only when the list content is built.
         */
        @JvmStatic
        fun FavoritesContent(
            favoriteCollections: List<*>,
            favoriteTracks: List<*>,
            isLoading: Boolean,
            errorMessage: String?,
            bottomInset: Float,
            onRetry: (() -> Any?)?,
            onOpenCollection: ((Any?) -> Any?)?,
            onRemoveCollection: ((Any?) -> Any?)?,
            onPlayTrack: ((Any?) -> Any?)?,
            onRemoveTrack: ((Any?) -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1603114839)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(favoriteCollections)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(favoriteTracks)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(errorMessage)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(bottomInset)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRetry)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenCollection)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRemoveCollection)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayTrack)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRemoveTrack)) 536870912 else 268435456)
            }
            // Ten slots fill bits 1-30; 306783378 is 0x12492492, every slot unchanged with bit 0
            // clear.
            if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (isLoading && favoriteCollections.isEmpty() && favoriteTracks.isEmpty()) {
                // Loading wins only while both lists are empty, so a refresh with data present
                // keeps showing the list. Each branch uses its own replace group key, so switching
                // branch replaces the previous subtree instead of reusing its slots.
                composer.startReplaceGroup(-1380583154)
                LoadingIndicator(0, composer)
                composer.endReplaceGroup()
            } else if (errorMessage != null && favoriteCollections.isEmpty() && favoriteTracks.isEmpty()) {
                // An error card appears only when nothing is loaded; with any data present,
                // errorMessage is ignored here and the list renders.
                composer.startReplaceGroup(151696248)
                // (dirty shr 6) and 0x70 moves errorMessage's slot, bits 10-12, to slot 1, the
                // message. (dirty shr 3) and 0xe000 moves onRetry's slot, bits 16-18, to slot 4,
                // the action. 0xd86 puts 6 in slots 0, 2 and 3 for the fixed title, action text
                // and true.
                EmptyState(
                    "收藏加载失败", errorMessage, "重试", true, onRetry, composer,
                    ((dirty shr 6) and 0x70) or 0xd86 or ((dirty shr 3) and 0xe000)
                )
                composer.endReplaceGroup()
            } else if (favoriteCollections.isEmpty() && favoriteTracks.isEmpty()) {
                composer.startReplaceGroup(151985633)
                // showAction is false, yet onRetry is still passed as the action. 0xdb6 puts 6 in
                // slots 0 to 3, the three fixed texts and false.
                EmptyState(
                    "还没有收藏内容",
                    "在合集详情页点击红心，即可把喜欢的助眠专辑或单曲存放在这里",
                    "刷新看看", false, onRetry, composer, ((dirty shr 3) and 0xe000) or 0xdb6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(152375179)
                val fill: Modifier = Modifier.fillMaxSize()
                val horizontal = 20f
                // The bottom padding equals bottomInset in dp, so the last row can scroll clear of
                // the inset while the top keeps a fixed 10 dp.
                val contentPadding = PaddingValues(horizontal.dp, 10.dp, horizontal.dp, bottomInset.dp)
                val spacing = Arrangement.spacedBy(12.dp)
                composer.startReplaceGroup(-1380546316)
                // The list content is rebuilt when either list is a different instance or when any
                // of the four item callbacks reads 4. isLoading, errorMessage, bottomInset and
                // onRetry are not captured, so they are not checked.
                val invalid = composer.changedInstance(favoriteCollections) or ((0x380000 and dirty) == 1048576) or
                    ((0x1c00000 and dirty) == 8388608) or composer.changedInstance(favoriteTracks) or
                    ((0xe000000 and dirty) == 67108864) or ((dirty and 0x70000000) == 536870912)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    // The wrappers pass each item's id to the open and remove callbacks but the
                    // whole track to onPlayTrack. With a null callback the safe call makes that
                    // action do nothing.
                    val listContent = FavoritesListContent(
                        favoriteCollections as List<CollectionSummaryDto>, favoriteTracks as List<TrackDto>, { onOpenCollection?.invoke(it.id) }, { onRemoveCollection?.invoke(it.id) }, { onPlayTrack?.invoke(it) }, { onRemoveTrack?.invoke(it.id) }
                    )
                    composer.updateRememberedValue(listContent)
                    cached = listContent
                }
                val content = cached as (Any?) -> Any?
                composer.endReplaceGroup()
                // 24582 is 0x6006, which puts 6 in slots 0 and 4, the fill modifier and the
                // spacing; the other LazyColumn calls here use the same flags.
                Foundation.LazyColumn(fill, null, contentPadding, false, spacing, null, null, false, content, composer, 24582, 234)
                composer.endReplaceGroup()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FavoritesContentRestart(
                    favoriteCollections, favoriteTracks, isLoading, errorMessage, bottomInset, onRetry,
                    onOpenCollection, onRemoveCollection, onPlayTrack, onRemoveTrack, changed
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the history tab with the same precedence as FavoritesContent, spinner, then error
         * card, then empty card, then list, but driven by the single items list. Row clicks reach
         * onItemClick through a remembered CapturingCallback.
         */
        @JvmStatic
        fun HistoryContent(
            items: List<*>,
            isLoading: Boolean,
            errorMessage: String?,
            bottomInset: Float,
            onRetry: (() -> Any?)?,
            onItemClick: ((Any?) -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(200552639)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(items)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(errorMessage)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(bottomInset)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRetry)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 131072 else 65536)
            }
            // Six slots; 74898 is 0x12492, all unchanged with bit 0 clear.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (isLoading && items.isEmpty()) {
                composer.startReplaceGroup(413387057)
                LoadingIndicator(0, composer)
                composer.endReplaceGroup()
            } else if (errorMessage != null && items.isEmpty()) {
                composer.startReplaceGroup(-69827789)
                // (dirty shr 3) and 0x70 moves errorMessage's slot, bits 7-9, to slot 1. onRetry's
                // slot stays at bits 13-15, slot 4 in both functions, so it passes through
                // unshifted.
                EmptyState(
                    "历史记录加载失败", errorMessage, "重试", true, onRetry, composer,
                    ((dirty shr 3) and 0x70) or 0xd86 or (dirty and 0xe000)
                )
                composer.endReplaceGroup()
            } else if (items.isEmpty()) {
                composer.startReplaceGroup(-69562615)
                EmptyState(
                    "暂无播放历史",
                    "收听助眠音轨后，系统会自动记录您的断点进度",
                    "刷新", false, onRetry, composer, (dirty and 0xe000) or 0xdb6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-69187112)
                val fill: Modifier = Modifier.fillMaxSize()
                val horizontal = 20f
                val contentPadding = PaddingValues(horizontal.dp, 10.dp, horizontal.dp, bottomInset.dp)
                val spacing = Arrangement.spacedBy(12.dp)
                composer.startReplaceGroup(413421831)
                // Rebuilt when onItemClick's slot reads 4 or when items is another instance. An
                // equal but newly built list still triggers a rebuild, because changedInstance
                // compares identity.
                val invalid = ((dirty and 0x70000) == 131072) or composer.changedInstance(items)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = CapturingCallback(items, 4, onItemClick)
                    composer.updateRememberedValue(cached)
                }
                val content = cached as (Any?) -> Any?
                composer.endReplaceGroup()
                Foundation.LazyColumn(fill, null, contentPadding, false, spacing, null, null, false, content, composer, 24582, 234)
                composer.endReplaceGroup()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    HistoryContentRestart(items, isLoading, errorMessage, bottomInset, onRetry, onItemClick, changed) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Keeps one LazyLayoutPinnableItem per key and pinnedItemList and updates it with index on
         * every pass. It re-parents the item to the value read from LocalPinnableContainer, then
         * passes localPinnable.provides(item) and content to CompositionLocalProvider.
         */
        @JvmStatic
        fun LazyLayoutPinnableItem(
            key: Any?,
            index: Int,
            pinnedItemList: LazyLayoutPinnedItemList?,
            content: ComposableLambda?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2079116560)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(key)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(pinnedItemList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // Four slots; 1170 is 0x492, all unchanged with bit 0 clear.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A new key or a new pinnedItemList replaces the remembered item. A new index
                // alone keeps the item and only updates indexState below.
                val invalid = composer.changed(key) or composer.changed(pinnedItemList)
                var cached = composer.rememberedValue()
                val empty: Any = Composer.Empty
                if (invalid || cached === empty) {
                    cached = LazyLayoutPinnableItem(key, pinnedItemList)
                    composer.updateRememberedValue(cached)
                }
                val item = cached as LazyLayoutPinnableItem
                val indexState: MutableIntState = item.indexState
                val parentHandleState: MutableState<Any?> = item.parentHandleState
                val parentState: MutableState<Any?> = item.parentPinnableContainerState
                // Written on every pass that runs the body, so a reused item always carries the
                // index of its current position.
                indexState.intValue = index
                val localPinnable = LocalPinnableContainer as ProvidableCompositionLocal<Any?>
                // The value read here is whatever an enclosing call of this function provided at
                // its end, so nested items see their nearest pinnable ancestor, or null at the
                // top.
                var parent = composer.consume(localPinnable) as LazyLayoutPinnableItem?
                val snapshot = Snapshot.currentThreadSnapshot
                val readObserver = snapshot?.readObserver
                // Reads and writes of the item's states inside the try run with the read observer
                // suspended, so adjusting pins does not make this scope depend on those states.
                val previous = Snapshot.makeCurrentNonObservable(snapshot)
                // The finally block always calls Snapshot.restoreNonObservable with the same snapshot, previous and
                // readObserver, even if one of the pin or release calls throws.
                try {
                    // Move an existing pin from the old parent to the new one.
                    if (parent !== (parentState.value as LazyLayoutPinnableItem?)) {
                        parentState.value = parent
                        // When item.pinsCountState.intValue is 0, only parentState is updated. The
                        // old parent's release and the new parent's pin are called only when that
                        // count is positive.
                        if (item.pinsCountState.intValue > 0) {
                            val oldParent = parentHandleState.value as LazyLayoutPinnableItem?
                            oldParent?.release()
                            if (parent != null) {
                                parent.pin()
                            } else {
                                parent = null
                            }
                            // parentHandleState now names the container that holds this item's
                            // pin, so a later move releases that one and not the newly read
                            // parent.
                            parentHandleState.value = parent
                        }
                    }
                } finally {
                    Snapshot.restoreNonObservable(snapshot, previous, readObserver)
                }
                // The block handed to DisposableEffect is recreated only when item itself changes, which
                // ties it to the lifetime of the current item.
                val itemChanged = composer.changed(item)
                var disposeCached = composer.rememberedValue()
                if (itemChanged || disposeCached === empty) {
                    disposeCached = LazyLayoutPinnableItemDisposeEffect(2, item)
                    composer.updateRememberedValue(disposeCached)
                }
                // The effect is keyed on item, so when item is replaced the old item's effect is
                // disposed before the new one starts.
                Runtime.DisposableEffect(item, disposeCached as (Any?) -> Any?, composer)
                // (dirty shr 6) and 0x70 moves content's slot, bits 10-12, to slot 1 of the
                // provider call; slot 0, the provided value, gets 8.
                Runtime.CompositionLocalProvider(localPinnable.provides(item), content, composer, ((dirty shr 6) and 0x70) or 8)
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LazyLayoutPinnableItemRestart(key, index, pinnedItemList, content, changed))
            }
        }

        /**
         * Top-level library screen. It collects uiState, owns the snackbar host and dialog state,
         * and launches the initial load and the message effect. It lays out a background box
         * holding a status-bar-padded column of header, tabs and the selected tab's content, plus
         * a snackbar. It then emits up to three dialogs after the box.
         */
        @JvmStatic
        fun LibraryScreen(
            viewModel: LibraryViewModel,
            playerController: PlayerController,
            onOpenCollection: (Any?) -> Any?,
            onResumeHistoryItem: (Any?) -> Any?,
            onRequireVip: (Any?) -> Any?,
            bottomInset: Float,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(138362975)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(playerController)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenCollection)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onResumeHistoryItem)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRequireVip)) 16384 else 8192)
            }
            // bottomInset is compared into slot 5. OR-ing 0x180000 then forces slot 6, the
            // modifier, to read 6, so modifier is never compared and never blocks a skip.
            val flags = (if ((0x30000 and changed) == 0) dirty or (if (composer.changed(bottomInset)) 131072 else 65536) else dirty) or 0x180000
            // Handed back to the restart block: the caller's modifier when the body is skipped,
            // and root when the body runs. The body lays out from root and never reads modifier.
            val resultModifier: Modifier?
            if ((0x92493 and flags) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val root = Modifier
                // Each uiState.value read below happens inside this scope, so a new emission from
                // viewModel.uiState recomposes the screen.
                val uiState: MutableState<Any?> = Runtime.collectAsState(viewModel.uiState, composer)
                composer.startReplaceGroup(1449533100)
                var hostCached = composer.rememberedValue()
                val empty: Any = Composer.Empty
                // Built once with no keys, so a single SnackbarHostState lives as long as this
                // screen's group and queued messages survive recomposition.
                if (hostCached === empty) {
                    hostCached = SnackbarHostState()
                    composer.updateRememberedValue(hostCached)
                }
                val snackbarHostState = hostCached as SnackbarHostState
                composer.endReplaceGroup()
                val createDialogInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(1449535877)
                var createInitCached = composer.rememberedValue()
                if (createInitCached === empty) {
                    createInitCached = IndexedFactory(24)
                    composer.updateRememberedValue(createInitCached)
                }
                val createDialogInit = createInitCached as () -> Any?
                composer.endReplaceGroup()
                // rememberSaveable with no inputs keeps the create-dialog flag across
                // configuration changes. IndexedFactory(24) supplies only the first value, which
                // is read as a Boolean further down.
                val showCreateDialog = Saveable.rememberSaveable(createDialogInputs, null, createDialogInit, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(1449537755)
                var renameCached = composer.rememberedValue()
                val policy = structuralEqualityPolicy<Any?>()
                if (renameCached === empty) {
                    // renameTarget and deleteTarget use plain remember with structural equality,
                    // not rememberSaveable. A null value means the matching dialog is closed, and
                    // a PlaylistDto opens it.
                    renameCached = mutableStateOf(null, policy)
                    composer.updateRememberedValue(renameCached)
                }
                val renameTarget = renameCached as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1449540315)
                var deleteCached = composer.rememberedValue()
                if (deleteCached === empty) {
                    deleteCached = mutableStateOf(null, policy)
                    composer.updateRememberedValue(deleteCached)
                }
                val deleteTarget = deleteCached as MutableState<Any?>
                composer.endReplaceGroup()
                val clearDialogInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(1449543461)
                var clearInitCached = composer.rememberedValue()
                if (clearInitCached === empty) {
                    clearInitCached = IndexedFactory(25)
                    composer.updateRememberedValue(clearInitCached)
                }
                val clearDialogInit = clearInitCached as () -> Any?
                composer.endReplaceGroup()
                // The clear-history flag is saved the same way, with IndexedFactory(25) supplying
                // its first value.
                val showClearHistoryDialog = Saveable.rememberSaveable(clearDialogInputs, null, clearDialogInit, composer, 3072, 6) as MutableState<Any?>
                val unitKey = Unit
                composer.startReplaceGroup(1449545135)
                val viewModelChanged = composer.changedInstance(viewModel)
                var loadCached = composer.rememberedValue()
                // The initial load block is rebuilt only for a new viewModel instance, and its
                // effect is keyed on Unit.
                if (viewModelChanged || loadCached === empty) {
                    loadCached = LibraryInitialLoad(viewModel, null)
                    composer.updateRememberedValue(loadCached)
                }
                val initialLoad = loadCached as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // The initial load block is rebuilt only when viewModel changes. Its key, unitKey,
                // is the fixed value Unit.
                Runtime.LaunchedEffect(initialLoad, composer, unitKey)
                // The message effect is keyed on transientMessage, so a different message restarts
                // it while an equal one leaves it running. It captures snackbarHostState,
                // viewModel and uiState.
                val snackbarMessage = (uiState.value as LibraryUiState).transientMessage
                composer.startReplaceGroup(1449547914)
                // composer.changed(uiState) compares the State holder returned by collectAsState,
                // not its current value, so a new emission alone does not rebuild this block.
                val messageInvalid = composer.changed(uiState) or composer.changedInstance(viewModel)
                var messageCached = composer.rememberedValue()
                if (messageInvalid || messageCached === empty) {
                    messageCached = SnackbarMessageEffect(snackbarHostState, viewModel, uiState, null)
                    composer.updateRememberedValue(messageCached)
                }
                val messageEffect = messageCached as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                Runtime.LaunchedEffect(messageEffect, composer, snackbarMessage)
                val fill: Modifier = Modifier.fillMaxSize()
                // SleepColors entries are packed color bits stored in a Long; toULong restores the
                // Color value class from those bits.
                val background: Modifier = fill.background(Color(SleepColors.background.toULong()), RectangleShape)
                // The outer box stacks its children from the top start: a full-size layer drawn by
                // drawBlock, then the content column, then the snackbar aligned to the bottom
                // center.
                val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxModifier: Modifier = composer.materialize(background)
                val constructor = ComposeUiNode.Constructor
                // This box node stays open until the second endNode after the tab content. The
                // snackbar is therefore its child, and the dialogs that follow are not.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    composer.updateRememberedValue(boxKey)
                    composer.apply(boxKey, setCompoundKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                val boxScope = BoxScopeInstance
                composer.startReplaceGroup(-1285947629)
                var drawCached = composer.rememberedValue()
                if (drawCached === empty) {
                    // Remembered once with no keys; drawBehind hands drawBlock its draw scope on
                    // each draw, so the layer can redraw without recomposing.
                    drawCached = SwitchLambda(17)
                    composer.updateRememberedValue(drawCached)
                }
                val drawBlock = drawCached as (Any?) -> Any?
                composer.endReplaceGroup()
                // An empty Box whose only job is drawing drawBlock over the full area, behind the
                // column emitted next.
                Foundation.Box(fill.drawBehind { drawBlock(this) }, composer, 0)
                val columnModifier: Modifier = fill.statusBarsPadding()
                // A Column with Arrangement.Top and start alignment, padded for the status bar;
                // the first endNode after the tab content closes it.
                val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized: Modifier = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    composer.updateRememberedValue(columnKey)
                    composer.apply(columnKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                // The header reads the selected segment, whether a playlist detail is open and
                // whether any history exists; the last two decide which extra buttons it shows.
                val headerSegment = (uiState.value as LibraryUiState).selectedSegment
                val hasPlaylistDetail = (uiState.value as LibraryUiState).activePlaylistDetail != null
                val hasHistory = !(uiState.value as LibraryUiState).historyItems.isEmpty()
                composer.startReplaceGroup(-1608321427)
                // The reload action captures viewModel and the uiState holder, so it is rebuilt
                // only when either of those changes.
                val reloadInvalid = composer.changed(uiState) or composer.changedInstance(viewModel)
                var reloadCached = composer.rememberedValue()
                if (reloadInvalid || reloadCached === empty) {
                    reloadCached = LibraryAction(viewModel, uiState, 1)
                    composer.updateRememberedValue(reloadCached)
                }
                val onReload = reloadCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1608300275)
                // The header's create action and the one later passed to PlaylistsContent are
                // separate MutableStateSetter instances, built with 9 and 11, over the same saved
                // flag.
                val createInvalid = composer.changed(showCreateDialog)
                var createCached = composer.rememberedValue()
                if (createInvalid || createCached === empty) {
                    createCached = MutableStateSetter(showCreateDialog, 9)
                    composer.updateRememberedValue(createCached)
                }
                val onCreatePlaylist = createCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1608298037)
                val clearInvalid = composer.changed(showClearHistoryDialog)
                var clearCached = composer.rememberedValue()
                if (clearInvalid || clearCached === empty) {
                    clearCached = MutableStateSetter(showClearHistoryDialog, 10)
                    composer.updateRememberedValue(clearCached)
                }
                val onClearHistory = clearCached as () -> Any?
                composer.endReplaceGroup()
                // Passing 0 leaves every slot clear, so LibraryHeader compares all six arguments
                // itself.
                LibraryHeader(headerSegment, hasPlaylistDetail, hasHistory, onReload, onCreatePlaylist, onClearHistory, composer, 0)
                val tabSegment = (uiState.value as LibraryUiState).selectedSegment
                composer.startReplaceGroup(-1608292482)
                val segmentInvalid = composer.changedInstance(viewModel)
                var segmentCached = composer.rememberedValue()
                if (segmentInvalid || segmentCached === empty) {
                    // Rebuilt only for a new viewModel, and passed to LibraryTabRow as its
                    // selection callback.
                    segmentCached = androidx.room.CaseDispatchFunction(13, viewModel)
                    composer.updateRememberedValue(segmentCached)
                }
                val onSegmentSelected = segmentCached as (Any?) -> Any?
                composer.endReplaceGroup()
                val horizontalPadding = 20f
                // 384 puts 6 in slot 2, the padded modifier, so the tab row compares only the
                // segment and the callback.
                LibraryTabRow(
                    tabSegment, onSegmentSelected,
                    root.padding(horizontal = horizontalPadding.dp, vertical = 6.dp), composer, 384
                )
                // The branches follow the enum ordinals. 0 shows favorites; 1 shows the playlists
                // list or an open playlist's detail; 2 shows history, matching the tab order in
                // LibraryTabRow.
                val ordinal = (uiState.value as LibraryUiState).selectedSegment.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal opens and closes an empty group before throwing,
                            // so the group calls stay paired right up to the exception.
                            composer.startReplaceGroup(-1608271919)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-1608121614)
                        val history = (uiState.value as LibraryUiState).historyItems
                        val isLoadingHistory = (uiState.value as LibraryUiState).isLoadingHistory
                        val errorMessage = (uiState.value as LibraryUiState).errorMessage
                        composer.startReplaceGroup(-1608113376)
                        val loadInvalid = composer.changedInstance(viewModel)
                        var loadHistoryCached = composer.rememberedValue()
                        if (loadInvalid || loadHistoryCached === empty) {
                            // Reference to viewModel.loadHistory, whose descriptor shows it
                            // returns a Job; it is rebuilt only for a new viewModel and is passed
                            // as the retry action.
                            val reference = NoArgJobReference(
                                0, 6, LibraryViewModel::class.java, viewModel, "loadHistory",
                                "loadHistory()Lkotlinx/coroutines/Job;"
                            )
                            composer.updateRememberedValue(reference)
                            loadHistoryCached = reference
                        }
                        val onLoadHistory = loadHistoryCached as () -> Any?
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1608111248)
                        // Rebuilt when onRequireVip's slot, bits 13-15, or onResumeHistoryItem's
                        // slot, bits 10-12, reads 4; both are captured by the callback.
                        val resumeInvalid = ((flags and 0xe000) == 16384) or ((flags and 0x1c00) == 2048)
                        var resumeCached = composer.rememberedValue()
                        if (resumeInvalid || resumeCached === empty) {
                            resumeCached = CapturingCallback(onRequireVip, 5, onResumeHistoryItem)
                            composer.updateRememberedValue(resumeCached)
                        }
                        val onHistoryItemClick = resumeCached as (Any?) -> Any?
                        composer.endReplaceGroup()
                        // (flags shr 6) and 0x1c00 moves bottomInset's slot from bits 16-18 to
                        // bits 10-12, where HistoryContent keeps its bottomInset. Every other slot
                        // starts clear and is compared by HistoryContent.
                        HistoryContent(
                            history, isLoadingHistory, errorMessage, bottomInset, onLoadHistory, onHistoryItemClick,
                            composer, (flags shr 6) and 0x1c00
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1684213310)
                        val detail: PlaylistDetailDto? = (uiState.value as LibraryUiState).activePlaylistDetail
                        // An open playlist detail takes the place of the playlist list within the
                        // same tab, and the header hides its create button while it is open.
                        if (detail != null) {
                            composer.startReplaceGroup(1684301102)
                            val isDetailLoading = (uiState.value as LibraryUiState).isLoadingPlaylistDetail
                            val isDetailUpdating = (uiState.value as LibraryUiState).isMutating
                            composer.startReplaceGroup(-1608227288)
                            val closeInvalid = composer.changedInstance(viewModel)
                            var closeCached = composer.rememberedValue()
                            if (closeInvalid || closeCached === empty) {
                                // The descriptor ()V shows closePlaylistDetail returns nothing,
                                // unlike the loaders, which return a Job.
                                val reference = NoArgJobReference(
                                    0, 8, LibraryViewModel::class.java, viewModel, "closePlaylistDetail",
                                    "closePlaylistDetail()V"
                                )
                                composer.updateRememberedValue(reference)
                                closeCached = reference
                            }
                            composer.endReplaceGroup()
                            val onCloseDetail = closeCached as () -> Any?
                            composer.startReplaceGroup(-1608224336)
                            val detailChanged = composer.changedInstance(detail)
                            val vipFlags = flags and 0xe000
                            // Play-all captures detail, onRequireVip and playerController, and is
                            // rebuilt when any of them changes. vipFlags == 16384 means
                            // onRequireVip's slot reads 4.
                            val playAllInvalid = detailChanged or (vipFlags == 16384) or composer.changedInstance(playerController)
                            var playAllCached = composer.rememberedValue()
                            if (playAllInvalid || playAllCached === empty) {
                                playAllCached = PlaylistAction(detail, onRequireVip, playerController, 4)
                                composer.updateRememberedValue(playAllCached)
                            }
                            val onPlayAll = playAllCached as () -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608201535)
                            val renameInvalid = composer.changedInstance(detail)
                            var renameActionCached = composer.rememberedValue()
                            if (renameInvalid || renameActionCached === empty) {
                                // The rename action captures detail and the renameTarget holder.
                                // The holder is remembered and never replaced, so only detail is
                                // checked.
                                renameActionCached = CapturingAction(detail, 5, renameTarget)
                                composer.updateRememberedValue(renameActionCached)
                            }
                            val onRename = renameActionCached as () -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608185141)
                            val playTrackInvalid = composer.changedInstance(detail) or composer.changedInstance(playerController) or (vipFlags == 16384)
                            var playTrackCached = composer.rememberedValue()
                            if (playTrackInvalid || playTrackCached === empty) {
                                // Single-track play depends on the same three inputs as play-all,
                                // so the two callbacks are always rebuilt together.
                                playTrackCached = ScreenCallback(detail, playerController, onRequireVip, 1)
                                composer.updateRememberedValue(playTrackCached)
                            }
                            val onPlayTrack = playTrackCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608171672)
                            val moveUpInvalid = composer.changedInstance(viewModel) or composer.changedInstance(detail)
                            var moveUpCached = composer.rememberedValue()
                            if (moveUpInvalid || moveUpCached === empty) {
                                // onMoveUp and onRemoveTrack come from PlaylistTrackAction with 0
                                // and 2, while onMoveDown uses the two-argument form; all three
                                // capture viewModel and detail.
                                moveUpCached = PlaylistTrackAction(viewModel, detail, 0)
                                composer.updateRememberedValue(moveUpCached)
                            }
                            val onMoveUp = moveUpCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608163164)
                            val moveDownInvalid = composer.changedInstance(detail) or composer.changedInstance(viewModel)
                            var moveDownCached = composer.rememberedValue()
                            if (moveDownInvalid || moveDownCached === empty) {
                                moveDownCached = PlaylistTrackAction(detail, viewModel)
                                composer.updateRememberedValue(moveDownCached)
                            }
                            val onMoveDown = moveDownCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608153808)
                            val removeInvalid = composer.changedInstance(viewModel) or composer.changedInstance(detail)
                            var removeCached = composer.rememberedValue()
                            if (removeInvalid || removeCached === empty) {
                                removeCached = PlaylistTrackAction(viewModel, detail, 2)
                                composer.updateRememberedValue(removeCached)
                            }
                            val onRemoveTrack = removeCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            // bottomInset keeps its slot state. changed1 is 0, so
                            // PlaylistDetailContent compares onRemoveTrack itself.
                            PlaylistDetailContent(
                                detail, isDetailLoading, isDetailUpdating, bottomInset, onCloseDetail, onPlayAll,
                                onRename, onPlayTrack, onMoveUp, onMoveDown, onRemoveTrack, composer,
                                (flags shr 6) and 0x1c00, 0
                            )
                            composer.endReplaceGroup()
                        } else {
                            // Without an open detail, the tab shows the playlists list with its
                            // own loading flag and the shared errorMessage.
                            composer.startReplaceGroup(1687045780)
                            val playlists = (uiState.value as LibraryUiState).playlists
                            val isLoadingPlaylists = (uiState.value as LibraryUiState).isLoadingPlaylists
                            val errorMessage = (uiState.value as LibraryUiState).errorMessage
                            composer.startReplaceGroup(-1608136638)
                            val loadInvalid = composer.changedInstance(viewModel)
                            var loadPlaylistsCached = composer.rememberedValue()
                            if (loadInvalid || loadPlaylistsCached === empty) {
                                val reference = NoArgJobReference(
                                    0, 5, LibraryViewModel::class.java, viewModel, "loadPlaylists",
                                    "loadPlaylists()Lkotlinx/coroutines/Job;"
                                )
                                composer.updateRememberedValue(reference)
                                loadPlaylistsCached = reference
                            }
                            val onLoadPlaylists = loadPlaylistsCached as () -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608134361)
                            val openInvalid = composer.changedInstance(viewModel)
                            var openCached = composer.rememberedValue()
                            if (openInvalid || openCached === empty) {
                                // IntArgJobReference takes one argument; the descriptor shows
                                // openPlaylistDetail takes an Int and returns a Job.
                                val reference = IntArgJobReference(
                                    1, 5, LibraryViewModel::class.java, viewModel, "openPlaylistDetail",
                                    "openPlaylistDetail(I)Lkotlinx/coroutines/Job;"
                                )
                                composer.updateRememberedValue(reference)
                                openCached = reference
                            }
                            val onOpenPlaylist = openCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608131859)
                            val createListInvalid = composer.changed(showCreateDialog)
                            var createListCached = composer.rememberedValue()
                            if (createListInvalid || createListCached === empty) {
                                createListCached = MutableStateSetter(showCreateDialog, 11)
                                composer.updateRememberedValue(createListCached)
                            }
                            val onCreateFromList = createListCached as () -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608129177)
                            // Remembered once with no keys: renameTarget is itself a remembered
                            // holder that never changes, so the setter needs no invalidation.
                            var renameSetterCached = composer.rememberedValue()
                            if (renameSetterCached === empty) {
                                renameSetterCached = StateSetter(renameTarget, 4)
                                composer.updateRememberedValue(renameSetterCached)
                            }
                            val onRenamePlaylist = renameSetterCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1608126681)
                            var deleteSetterCached = composer.rememberedValue()
                            if (deleteSetterCached === empty) {
                                deleteSetterCached = StateSetter(deleteTarget, 5)
                                composer.updateRememberedValue(deleteSetterCached)
                            }
                            val onDeletePlaylist = deleteSetterCached as (Any?) -> Any?
                            composer.endReplaceGroup()
                            // (flags shr 6) and 0x1c00 carries bottomInset's slot. 0x6c00000 puts
                            // 6 in slots 7 and 8, the rename and delete setters that are
                            // remembered once.
                            PlaylistsContent(
                                playlists, isLoadingPlaylists, errorMessage, bottomInset, onLoadPlaylists,
                                onOpenPlaylist, onCreateFromList, onRenamePlaylist, onDeletePlaylist, composer,
                                ((flags shr 6) and 0x1c00) or 0x6c00000
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    // The favorites branch passes viewModel method references for loading and
                    // removal, and a ScreenCallback for playback.
                    composer.startReplaceGroup(-1608273958)
                    val favoriteCollections = (uiState.value as LibraryUiState).favoriteCollections
                    val favoriteTracks = (uiState.value as LibraryUiState).favoriteTracks
                    val isLoadingFavorites = (uiState.value as LibraryUiState).isLoadingFavorites
                    val errorMessage = (uiState.value as LibraryUiState).errorMessage
                    composer.startReplaceGroup(-1608263838)
                    val loadInvalid = composer.changedInstance(viewModel)
                    var loadFavoritesCached = composer.rememberedValue()
                    if (loadInvalid || loadFavoritesCached === empty) {
                        val reference = NoArgJobReference(
                            0, 7, LibraryViewModel::class.java, viewModel, "loadFavorites",
                            "loadFavorites()Lkotlinx/coroutines/Job;"
                        )
                        composer.updateRememberedValue(reference)
                        loadFavoritesCached = reference
                    }
                    val onLoadFavorites = loadFavoritesCached as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1608259603)
                    val removeCollectionInvalid = composer.changedInstance(viewModel)
                    var removeCollectionCached = composer.rememberedValue()
                    if (removeCollectionInvalid || removeCollectionCached === empty) {
                        val reference = IntArgJobReference(
                            1, 6, LibraryViewModel::class.java, viewModel, "removeFavoriteCollection",
                            "removeFavoriteCollection(I)Lkotlinx/coroutines/Job;"
                        )
                        composer.updateRememberedValue(reference)
                        removeCollectionCached = reference
                    }
                    val onRemoveCollection = removeCollectionCached as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1608257034)
                    // Favorite playback captures uiState and playerController. It is
                    // rebuilt when either changes or when onRequireVip's slot reads 4.
                    val playInvalid = composer.changed(uiState) or composer.changedInstance(playerController) or ((flags and 0xe000) == 16384)
                    var playCached = composer.rememberedValue()
                    if (playInvalid || playCached === empty) {
                        playCached = ScreenCallback(playerController, onRequireVip, uiState, 2)
                        composer.updateRememberedValue(playCached)
                    }
                    val onPlayFavoriteTrack = playCached as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1608245240)
                    val removeTrackInvalid = composer.changedInstance(viewModel)
                    var removeTrackCached = composer.rememberedValue()
                    if (removeTrackInvalid || removeTrackCached === empty) {
                        val reference = IntArgJobReference(
                            1, 7, LibraryViewModel::class.java, viewModel, "removeFavoriteTrack",
                            "removeFavoriteTrack(I)Lkotlinx/coroutines/Job;"
                        )
                        composer.updateRememberedValue(reference)
                        removeTrackCached = reference
                    }
                    val onRemoveFavoriteTrack = removeTrackCached as (Any?) -> Any?
                    composer.endReplaceGroup()
                    // ((flags shr 3) and 0xe000) moves bottomInset's slot from bits 16-18 to bits
                    // 13-15, FavoritesContent's slot 4. ((flags shl 12) and 0x380000) moves
                    // onOpenCollection's slot from bits 7-9 to bits 19-21, its slot 6.
                    FavoritesContent(
                        favoriteCollections, favoriteTracks, isLoadingFavorites, errorMessage, bottomInset,
                        onLoadFavorites, onOpenCollection, onRemoveCollection, onPlayFavoriteTrack,
                        onRemoveFavoriteTrack, composer, ((flags shr 3) and 0xe000) or ((flags shl 12) and 0x380000)
                    )
                    composer.endReplaceGroup()
                }
                // Closes the column; the box opened earlier is again the current node, so the
                // snackbar lands inside it.
                composer.endNode()
                // align comes from BoxScope and only takes effect because the snackbar is emitted
                // as a child of the box.
                val snackbarAlignment: Modifier = with(boxScope) { root.align(Alignment.BottomCenter) }
                // Example: a bottomInset of 200 gives 156 dp of bottom padding, while 80 gives 80
                // dp.
                val inset = Dp(bottomInset)
                val maxInset = Dp(156f)
                // The snackbar sits above the bottom inset, capped at 156.
                Material3.SnackbarHost(
                    snackbarHostState,
                    snackbarAlignment.padding(
                        start = horizontalPadding.dp, end = horizontalPadding.dp,
                        bottom = if (inset.compareTo(maxInset) > 0) maxInset else inset
                    ),
                    LibraryComposables.snackbarContent, composer, 390
                )
                // Closes the outer box; the dialogs below are emitted after it as siblings, not as
                // its children.
                composer.endNode()
                composer.startReplaceGroup(1449833921)
                // The create dialog's submit captures viewModel and the saved flag, and its
                // dismiss is a MutableStateSetter over the same flag.
                if (showCreateDialog.value as Boolean) {
                    composer.startReplaceGroup(1449839267)
                    val submitInvalid = composer.changedInstance(viewModel) or composer.changed(showCreateDialog)
                    var submitCached = composer.rememberedValue()
                    if (submitInvalid || submitCached === empty) {
                        submitCached = CapturingCallback(viewModel, 6, showCreateDialog)
                        composer.updateRememberedValue(submitCached)
                    }
                    val onCreateSubmit = submitCached as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1449843824)
                    val dismissInvalid = composer.changed(showCreateDialog)
                    var dismissCached = composer.rememberedValue()
                    if (dismissInvalid || dismissCached === empty) {
                        dismissCached = MutableStateSetter(showCreateDialog, 5)
                        composer.updateRememberedValue(dismissCached)
                    }
                    val onCreateDismiss = dismissCached as () -> Any?
                    composer.endReplaceGroup()
                    // resultModifier becomes root on both branches, so the restart block receives
                    // Modifier whenever the body ran.
                    resultModifier = root
                    // The placeholder is empty for a new playlist. 438 puts 6 in slots 0 to 2, the
                    // literal title, placeholder and action text.
                    TextInputDialog("新建歌单", "", "创建", onCreateSubmit, onCreateDismiss, composer, 438)
                } else {
                    resultModifier = root
                }
                composer.endReplaceGroup()
                val renaming = renameTarget.value as PlaylistDto?
                composer.startReplaceGroup(1449846748)
                // A non-null renameTarget opens the rename dialog prefilled with the playlist's
                // current name.
                if (renaming != null) {
                    val name = renaming.name
                    composer.startReplaceGroup(-1285657592)
                    val submitInvalid = composer.changedInstance(viewModel) or composer.changed(renaming)
                    var submitCached = composer.rememberedValue()
                    if (submitInvalid || submitCached === empty) {
                        submitCached = ScreenCallback(viewModel, renaming, renameTarget, 0)
                        composer.updateRememberedValue(submitCached)
                    }
                    val onRenameSubmit = submitCached as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1285652854)
                    var dismissCached = composer.rememberedValue()
                    if (dismissCached === empty) {
                        dismissCached = MutableStateSetter(renameTarget, 6)
                        composer.updateRememberedValue(dismissCached)
                    }
                    val onRenameDismiss = dismissCached as () -> Any?
                    composer.endReplaceGroup()
                    // 24966 is 0x6186. Slots 0, 2 and 4, the title, action text and
                    // once-remembered dismiss, read 6, while the name and onRenameSubmit are
                    // compared.
                    TextInputDialog("重命名歌单", name, "保存", onRenameSubmit, onRenameDismiss, composer, 24966)
                }
                composer.endReplaceGroup()
                val deleting = deleteTarget.value as PlaylistDto?
                composer.startReplaceGroup(1449859460)
                if (deleting != null) {
                    // The confirmation message embeds the playlist's name between fixed text, so
                    // it differs per playlist and is compared by ConfirmDialog.
                    val message = "确定要删除歌单「" + deleting.name + "」吗？该操作不可撤销。"
                    composer.startReplaceGroup(-1285643206)
                    val confirmInvalid = composer.changedInstance(viewModel) or composer.changed(deleting)
                    var confirmCached = composer.rememberedValue()
                    if (confirmInvalid || confirmCached === empty) {
                        confirmCached = PlaylistAction(viewModel, deleting, deleteTarget, 3)
                        composer.updateRememberedValue(confirmCached)
                    }
                    val onDeleteConfirm = confirmCached as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1285638902)
                    var dismissCached = composer.rememberedValue()
                    if (dismissCached === empty) {
                        dismissCached = MutableStateSetter(deleteTarget, 7)
                        composer.updateRememberedValue(dismissCached)
                    }
                    val onDeleteDismiss = dismissCached as () -> Any?
                    composer.endReplaceGroup()
                    // 200070 is 0x30d86. Slots 0, 2, 3 and 5 read 6; the message in slot 1 and
                    // onDeleteConfirm in slot 4 are compared.
                    ConfirmDialog("删除歌单", message, "删除", onDeleteConfirm, onDeleteDismiss, composer, 200070)
                }
                composer.endReplaceGroup()
                // Shown while the saved clear-history flag is true. Confirming runs a
                // LibraryAction built from viewModel and that flag.
                if (showClearHistoryDialog.value as Boolean) {
                    composer.startReplaceGroup(1449879635)
                    val confirmInvalid = composer.changedInstance(viewModel) or composer.changed(showClearHistoryDialog)
                    var confirmCached = composer.rememberedValue()
                    if (confirmInvalid || confirmCached === empty) {
                        confirmCached = LibraryAction(viewModel, showClearHistoryDialog, 0)
                        composer.updateRememberedValue(confirmCached)
                    }
                    val onClearConfirm = confirmCached as () -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1449883694)
                    val dismissInvalid = composer.changed(showClearHistoryDialog)
                    var dismissCached = composer.rememberedValue()
                    if (dismissInvalid || dismissCached === empty) {
                        dismissCached = MutableStateSetter(showClearHistoryDialog, 8)
                        composer.updateRememberedValue(dismissCached)
                    }
                    val onClearDismiss = dismissCached as () -> Any?
                    composer.endReplaceGroup()
                    // 3510 is 0xdb6, which puts 6 in slots 0 to 3; only onClearConfirm and
                    // onClearDismiss are compared.
                    ConfirmDialog(
                        "清空播放历史",
                        "确定要清空所有最近播放记录和断点进度吗？",
                        "清空", onClearConfirm, onClearDismiss, composer, 3510
                    )
                }
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TabScreenRestart(
                    viewModel, playerController, onOpenCollection, onResumeHistoryItem, onRequireVip,
                    bottomInset, resultModifier, changed
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a pill-shaped row of three equal-width tabs, FAVORITES, PLAYLISTS and HISTORY, and
         * highlights the one equal to selectedSegment. Each tab's tap calls onSegmentSelected
         * through a remembered CapturingAction.
         */
        @JvmStatic
        fun LibraryTabRow(
            selectedSegment: LibraryTab?,
            onSegmentSelected: ((Any?) -> Any?)?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(255801010)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(selectedSegment)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSegmentSelected)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            // Three slots; 146 is 0x92, all unchanged with bit 0 clear.
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Rebuilt on each pass that runs the body; this order is the on-screen order and
                // matches the ordinals LibraryScreen branches on.
                val tabs = arrayOfNulls<Pair<Any?, Any?>>(3)
                tabs[0] = Pair(LibraryTab.FAVORITES, "我的收藏")
                tabs[1] = Pair(LibraryTab.PLAYLISTS, "自建歌单")
                tabs[2] = Pair(LibraryTab.HISTORY, "历史记录")
                val entries = listOf(*tabs)
                val fullWidth: Modifier = modifier.fillMaxWidth(1.0f)
                val rowShape = CircleShape
                val rowBackground: Modifier = fullWidth.clip(rowShape).background(
                    Color(SleepColors.tabBarBackground.toULong()), rowShape
                )
                val borderWidth = 1f
                // The 1 dp outline follows the same circle shape as the clip and background, so
                // the border traces the pill edge.
                val rowBordered = withBorder(rowBackground, borderWidth, SleepColors.outline, rowShape)
                val spacing = 4f
                // The 4 dp inner padding equals the spacing between tabs, so the gap to the row
                // edge matches the gap between tabs.
                val rowPadded: Modifier = rowBordered.padding(spacing.dp)
                val rowPolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                val rowKey = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier: Modifier = composer.materialize(rowPadded)
                val rowConstructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setRowKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    composer.updateRememberedValue(rowKey)
                    composer.apply(rowKey, setRowKey)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                // One replace group wraps the loop, and the remembered values inside are matched
                // by position. The tab count must stay the same on every pass for each tab to get
                // back its own slots.
                composer.startReplaceGroup(-1075301781)
                for (entry in entries) {
                    val tab = entry as Pair<*, *>
                    val segment = tab.first as LibraryTab
                    val label = tab.second as String
                    val selected = selectedSegment == segment
                    val weighted: Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
                    val tabShape = CircleShape
                    val tabBackground: Modifier = weighted.clip(tabShape).background(
                        if (selected) Color(SleepColors.cardBackground.toULong()) else Color.Transparent, tabShape
                    )
                    // Unselected tabs get a zero-width transparent border, so selected and
                    // unselected tabs keep the same modifier chain and only the values change.
                    val tabBorderWidth = if (selected) borderWidth else 0f
                    val tabBordered = withBorder(
                        tabBackground, tabBorderWidth,
                        if (selected) SleepColors.highlightOutline else Color.Transparent.value.toLong(), tabShape
                    )
                    composer.startReplaceGroup(-1303196422)
                    // Rebuilt when onSegmentSelected's slot reads 4 or when the segment at this
                    // position differs from the last pass.
                    val invalid = ((flags and 0x70) == 32) or composer.changed(segment)
                    var cached = composer.rememberedValue()
                    if (invalid || cached === Composer.Empty) {
                        cached = CapturingAction(onSegmentSelected, 6, segment)
                        composer.updateRememberedValue(cached)
                    }
                    val onClick = cached as () -> Any?
                    composer.endReplaceGroup()
                    // clickable comes before the 9 dp vertical padding, so the tap area includes
                    // that padding.
                    val clickable: Modifier = tabBordered.clickable { onClick() }.padding(vertical = 9.dp)
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier: Modifier = composer.materialize(clickable)
                    val boxConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setBoxKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        composer.updateRememberedValue(boxKey)
                        composer.apply(boxKey, setBoxKey)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    val textStyle: TextStyle = composer.consume(LocalTypography).labelMedium
                    val fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                    // Selected text is semibold in textPrimary and the others normal in
                    // textSecondary; the base style is the theme's labelMedium.
                    Material3.Text(
                        label, null, if (selected) SleepColors.textPrimary else SleepColors.textSecondary, 0L, null,
                        fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65498
                    )
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the row node opened before the loop; each tab box was closed by its own
                // endNode inside the loop.
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    ComposableRestart(selectedSegment, onSegmentSelected, modifier, changed, 3) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Lays out a title on the left and an action row on the right using SpaceBetween. The
         * action row always has the reload IconButton. It adds a create button or a clear-history
         * button depending on the tab and flags.
         */
        @JvmStatic
        fun LibraryHeader(
            segment: LibraryTab?,
            hasPlaylistDetail: Boolean,
            hasHistory: Boolean,
            onReload: (() -> Any?)?,
            onCreatePlaylist: (() -> Any?)?,
            onClearHistory: (() -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2021739409)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(segment)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(hasPlaylistDetail)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(hasHistory)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onReload)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCreatePlaylist)) 16384 else 8192)
            }
            val flags = if ((changed and 0x30000) == 0) dirty or (if (composer.changedInstance(onClearHistory)) 131072 else 65536) else dirty
            // Six slots; 74898 is 0x12492, all unchanged with bit 0 clear.
            if ((flags and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val root = Modifier
                val padded: Modifier = root.fillMaxWidth(1.0f).padding(horizontal = 20.dp, vertical = 12.dp)
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val rowPolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier: Modifier = composer.materialize(padded)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    composer.updateRememberedValue(rowKey)
                    composer.apply(rowKey, setCompoundKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val titleStyle: TextStyle = composer.consume(LocalTypography).headlineMedium
                Material3.Text(
                    "片库", null, SleepColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 390, 0, 65530
                )
                // The action row is a second Row emitted inside the outer one, which places it at
                // the far end with 4 dp between buttons.
                val actionsPolicy: MeasurePolicy = Foundation.rowMeasurePolicy(Arrangement.spacedBy(4.dp), centerVertically, composer, 54)
                val actionsKey = composer.compoundKeyHash
                val actionsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val actionsModifier: Modifier = composer.materialize(root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != actionsKey) {
                    composer.updateRememberedValue(actionsKey)
                    composer.apply(actionsKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(actionsModifier, setModifier)
                composer.startReplaceGroup(-1644413544)
                // Create appears only on PLAYLISTS with no open detail. (flags shr 12) and 0xe
                // moves onCreatePlaylist's slot, bits 13-15, to the button's slot 0.
                if (segment == LibraryTab.PLAYLISTS && !hasPlaylistDetail) {
                    Material3.TextButton(
                        onCreatePlaylist, null, false, null, null, null, null, null, null,
                        LibraryComposables.createPlaylistButtonContent, composer,
                        ((flags shr 12) and 0xe) or 0x30000000, 510
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1644390726)
                // Clear appears only on HISTORY with at least one item. (flags shr 15) and 0xe
                // moves onClearHistory's slot, bits 16-18, to slot 0.
                if (segment == LibraryTab.HISTORY && hasHistory) {
                    Material3.TextButton(
                        onClearHistory, null, false, null, null, null, null, null, null,
                        LibraryComposables.clearHistoryButtonContent, composer,
                        ((flags shr 15) and 0xe) or 0x30000000, 510
                    )
                }
                composer.endReplaceGroup()
                // (flags shr 9) and 0xe moves onReload's slot, bits 10-12, to slot 0; 0x30000 puts
                // 6 in the content slot.
                Material3.IconButton(
                    onReload, null, false, null, null, LibraryComposables.reloadButtonContent, composer,
                    ((flags shr 9) and 0xe) or 0x30000, 30
                )
                // Two endNode calls close the action row and then the outer row, in that order.
                composer.endNode()
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    HeaderRestart(segment, hasPlaylistDetail, hasHistory, onReload, onCreatePlaylist, onClearHistory, changed, 1) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Wraps content in a rounded, outlined card column capped at maxWidth dp, or 400 when bit
         * 0 of defaults is set. content runs in ColumnScopeInstance with 14 dp between its
         * children.
         */
        @JvmStatic
        fun SectionCard(
            maxWidth: Float,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1406339003)
            val useDefaultWidth = defaults and 1
            var dirty: Int
            // When the default applies, slot 0 is forced to 6 and maxWidth is never compared; the
            // body then uses 400 whatever value was passed.
            if (useDefaultWidth != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(maxWidth)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // width starts as the passed value, so the restart block receives it even when the
            // body is skipped.
            var width = maxWidth
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (useDefaultWidth != 0) {
                    width = 400f
                }
                val padding = 24f
                val shape: RoundedCornerShape = RoundedCornerShape(padding.dp)
                // Order matters: 24 dp outer horizontal padding first, then the width cap, full
                // width, clip, background and 1 dp highlight border, and finally 24 dp inner
                // padding around the content.
                val cardModifier: Modifier = withBorder(
                    Modifier.padding(horizontal = padding.dp).widthIn(max = width.dp).fillMaxWidth(1.0f).clip(shape)
                        .background(Color(SleepColors.cardBackground.toULong()), shape),
                    1f, SleepColors.highlightOutline, shape
                ).padding(padding.dp)
                val spacing = Arrangement.spacedBy(14.dp)
                // Trace: content's slot, bits 4-6, shifts to bits 10-12 here and back to bits 4-6
                // in the invoke call, while the invoke's slot 0, the column scope, reads 6.
                val contentFlags = ((dirty shl 6) and 0x1c00) or 0x30
                val columnPolicy = Foundation.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                val columnKey = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnModifier: Modifier = composer.materialize(cardModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    composer.updateRememberedValue(columnKey)
                    composer.apply(columnKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                content.invoke(ColumnScopeInstance, composer, ((contentFlags shr 6) and 0x70) or 6)
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets the resolved width plus the original defaults, so a
                // restart with bit 0 set still uses 400.
                scope.updateScope(SectionCardRestart(width, content, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Eleven parameters do not fit in one Int. onRemoveTrack takes slot 0 of changed1.
         */
        @JvmStatic
        fun PlaylistDetailContent(
            detail: PlaylistDetailDto?,
            isLoading: Boolean,
            isUpdating: Boolean,
            bottomInset: Float,
            onBack: (() -> Any?)?,
            onPlayAll: (() -> Any?)?,
            onRename: (() -> Any?)?,
            onPlayTrack: ((Any?) -> Any?)?,
            onMoveUp: ((Any?) -> Any?)?,
            onMoveDown: ((Any?) -> Any?)?,
            onRemoveTrack: ((Any?) -> Any?)?,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(-837087770)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(detail)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isUpdating)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(bottomInset)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayAll)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRename)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayTrack)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMoveUp)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMoveDown)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onRemoveTrack)) 4 else 2) else changed1
            // All ten slots in dirty must read unchanged (0x12492492). dirty1 must also have bit 0
            // clear and bit 1 set, meaning onRemoveTrack is unchanged.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fill: Modifier = Modifier.fillMaxSize()
                val horizontal = 20f
                val contentPadding = PaddingValues(horizontal.dp, 10.dp, horizontal.dp, bottomInset.dp)
                val spacing = Arrangement.spacedBy(12.dp)
                composer.startReplaceGroup(-1836700417)
                // Every captured argument is checked: the seven callbacks by slot, isLoading and
                // isUpdating by slot because the content captures their negations, and detail by
                // instance. Only bottomInset is left out, since it is used outside the cache.
                val invalid = ((dirty and 0x70000000) == 536870912) or
                    (((0xe000 and dirty) == 16384) or composer.changedInstance(detail) or ((0x380000 and dirty) == 1048576) or
                        ((dirty and 0x380) == 256) or ((0x70000 and dirty) == 131072) or ((dirty and 0x70) == 32) or
                        ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864)) or
                    ((dirty1 and 0xe) == 4)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    // detail must be non-null whenever this block runs, because of detail!!. The
                    // move callbacks receive the track's position from detail.tracks.indexOf,
                    // which is -1 for a track not in that list, while remove receives the track's
                    // id.
                    val listContent = PlaylistDetailListContent(
                        detail!!, { onPlayAll?.invoke() }, !isUpdating, { onBack?.invoke() }, { onRename?.invoke() }, !isLoading, { onRemoveTrack?.invoke(it.id) },
                        { onMoveUp?.invoke(detail.tracks.indexOf(it)) }, { onPlayTrack?.invoke(it) }, { onMoveDown?.invoke(detail.tracks.indexOf(it)) }
                    )
                    composer.updateRememberedValue(listContent)
                    cached = listContent
                }
                val content = cached as (Any?) -> Any?
                composer.endReplaceGroup()
                Foundation.LazyColumn(fill, null, contentPadding, false, spacing, null, null, false, content, composer, 24582, 234)
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlaylistDetailContentRestart(
                    detail, isLoading, isUpdating, bottomInset, onBack, onPlayAll, onRename, onPlayTrack,
                    onMoveUp, onMoveDown, onRemoveTrack, changed, changed1
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a dialog whose DialogCardContent edits a saved text state that starts from
         * placeholder, and passes title, onDismiss, onSubmit and actionText to that content.
         */
        @JvmStatic
        fun TextInputDialog(
            title: String?,
            placeholder: String?,
            actionText: String?,
            onSubmit: ((Any?) -> Any?)?,
            onDismiss: (() -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(766859587)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(actionText)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSubmit)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192) else dirty
            // Five slots; 9362 is 0x2492, all unchanged with bit 0 clear.
            if ((flags and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val noInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(590001247)
                // Only placeholder's slot reading 4 rebuilds the init block. Since
                // rememberSaveable has no inputs, an existing text state is kept, and a new
                // placeholder does not reset what was typed.
                val invalid = (flags and 0x70) == 32
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = TextStateFactory(9, placeholder)
                    composer.updateRememberedValue(cached)
                }
                val textInit = cached as () -> Any?
                composer.endReplaceGroup()
                // The typed text survives configuration changes.
                val text = Saveable.rememberSaveable(noInputs, null, textInit, composer, 0, 6) as MutableState<Any?>
                val cornerShape: RoundedCornerShape = RoundedCornerShape(24.dp)
                // ((flags shr 12) and 0xe) moves onDismiss's slot, bits 13-15, to Dialog's slot 0;
                // 0x1b0 puts 6 in the properties and content slots.
                Window.Dialog(
                    onDismiss, DialogProperties(usePlatformDefaultWidth = false),
                    composableLambda(composer, -54979636, true, DialogCardContent(cornerShape, title, text, onDismiss, onSubmit, actionText)),
                    composer, ((flags shr 12) and 0xe) or 0x1b0
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // DialogRestart is the same restart class ConfirmDialog uses, with placeholder in
                // the position ConfirmDialog uses for message.
                scope.updateScope(
                    DialogRestart(title, placeholder, actionText, onSubmit, onDismiss, changed) as (Composer, Int) -> Unit
                )
            }
        }

        /**
         * Shows the playlists tab. While playlists is empty it shows a spinner, a retry card or a
         * create prompt; otherwise a LazyColumn from PlaylistsListContent with open, rename and
         * delete callbacks.
         */
        @JvmStatic
        fun PlaylistsContent(
            playlists: List<*>,
            isLoading: Boolean,
            errorMessage: String?,
            bottomInset: Float,
            onRetry: (() -> Any?)?,
            onOpenPlaylist: ((Any?) -> Any?)?,
            onCreatePlaylist: (() -> Any?)?,
            onRenamePlaylist: ((Any?) -> Any?)?,
            onDeletePlaylist: ((Any?) -> Any?)?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1900060370)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(playlists)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(errorMessage)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(bottomInset)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRetry)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenPlaylist)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCreatePlaylist)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRenamePlaylist)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDeletePlaylist)) 67108864 else 33554432)
            }
            // Nine slots; 38347922 is 0x2492492, all unchanged with bit 0 clear.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (isLoading && playlists.isEmpty()) {
                composer.startReplaceGroup(-1412582298)
                LoadingIndicator(0, composer)
                composer.endReplaceGroup()
            } else if (errorMessage != null && playlists.isEmpty()) {
                composer.startReplaceGroup(-840299040)
                // (dirty shr 3) and 0x70 moves errorMessage's slot, bits 7-9, to slot 1, and
                // onRetry's slot stays at bits 13-15, slot 4, the action.
                EmptyState(
                    "歌单加载失败", errorMessage, "重试", true, onRetry, composer,
                    (dirty and 0xe000) or (((dirty shr 3) and 0x70) or 0xd86)
                )
                composer.endReplaceGroup()
            } else if (playlists.isEmpty()) {
                composer.startReplaceGroup(-840031386)
                // The empty card's action creates a playlist instead of retrying. (dirty shr 6)
                // and 0xe000 moves onCreatePlaylist's slot, bits 19-21, to slot 4.
                EmptyState(
                    "暂无自建歌单",
                    "创建专属睡前歌单，按自己的节奏排列每一首助眠音轨",
                    "创建歌单", false, onCreatePlaylist, composer, ((dirty shr 6) and 0xe000) or 0xdb6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-839648474)
                val fill: Modifier = Modifier.fillMaxSize()
                val horizontal = 20f
                val contentPadding = PaddingValues(horizontal.dp, 10.dp, horizontal.dp, bottomInset.dp)
                val spacing = Arrangement.spacedBy(12.dp)
                composer.startReplaceGroup(-1412547079)
                // Rebuilt when playlists is another instance or when onOpenPlaylist,
                // onRenamePlaylist or onDeletePlaylist reads 4. onCreatePlaylist is used only by
                // the empty card, so it is not checked.
                val invalid = ((0x70000 and dirty) == 131072) or composer.changedInstance(playlists) or
                    ((0x1c00000 and dirty) == 8388608) or ((dirty and 0xe000000) == 67108864)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = PlaylistsListContent(playlists, onOpenPlaylist, onRenamePlaylist, onDeletePlaylist, 0)
                    composer.updateRememberedValue(cached)
                }
                val content = cached as (Any?) -> Any?
                composer.endReplaceGroup()
                Foundation.LazyColumn(fill, null, contentPadding, false, spacing, null, null, false, content, composer, 24582, 234)
                composer.endReplaceGroup()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlaylistsContentRestart(
                    playlists, isLoading, errorMessage, bottomInset, onRetry, onOpenPlaylist, onCreatePlaylist,
                    onRenamePlaylist, onDeletePlaylist, changed
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * All three navigators are added to the same provider, navController.navigatorProvider, in this order.
         */
        @JvmStatic
        fun createNavController(context: Context): NavHostController {
            val navController = NavHostController(context)
            val navigatorProvider: NavigatorProvider = navController.navigatorProvider
            // ComposeNavGraphNavigator is built over the same provider it is added to, before the
            // other two navigators are registered.
            navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
            navController.navigatorProvider.addNavigator(ComposeNavigator())
            navController.navigatorProvider.addNavigator(DialogNavigator())
            return navController
        }

        /**
         * A solid SolidColor brush is made from color. A null shape is passed through unchanged.
         */
        @JvmStatic
        fun withBorder(
            modifier: Modifier,
            width: Float,
            color: Long,
            shape: Shape?
        ): Modifier {
            // color holds packed Color bits in a Long; toULong turns them back into a Color, so
            // SleepColors entries and Color.Transparent.value.toLong() both round-trip.
            val brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
            // width is taken as dp. Callers pass 0 for an invisible border, as unselected tabs do,
            // so the chain keeps the same shape.
            return modifier.then(BorderModifierNodeElement(androidx.compose.ui.unit.Dp(width), brush, shape))
        }

        /**
         * Joins arrays in argument order into one new array; called with no arguments it returns
         * an empty array.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatByteArrays(vararg arrays: ByteArray): ByteArray {
            // Check if the totalLength would overflow.
            var totalLength = 0
            for (array in arrays) {
                // Written as a subtraction so the test itself cannot overflow. Example: after one
                // array of Int.MAX_VALUE - 1 bytes, a 2-byte array throws because Int.MAX_VALUE -
                // 1 > Int.MAX_VALUE - 2.
                if (totalLength > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += array.size
            }

            val result = ByteArray(totalLength)
            var currentIndex = 0
            for (array in arrays) {
                // Each copy starts where the previous one ended. The total was checked above, so
                // currentIndex never runs past result.
                System.arraycopy(array, 0, result, currentIndex, array.size)
                currentIndex += array.size
            }
            return result
        }

        /**
         * XORs length bytes read from the current positions of x and y and writes them at output's
         * position, advancing all three buffers by length.
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
            // The check uses remaining() rather than capacity, so a partly read buffer has less
            // room. A length of 0 passes and leaves every buffer unchanged.
            if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor " +
                    "result in out-of-bond accesses.")
            }
            for (i in 0 until length) {
                output.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        /**
         * Returns a new array whose byte i is x[xOffset + i] xor y[yOffset + i]. The parameter
         * order is x, xOffset, yOffset, y, length.
         */
        @JvmStatic
        fun xorByteArrays(x: ByteArray, xOffset: Int, yOffset: Int, y: ByteArray, length: Int): ByteArray {
            // x.size - length < xOffset is the subtraction form of xOffset + length > x.size and
            // cannot overflow. Example: x of 8 bytes, length 4, xOffset 5 gives 4 < 5 and throws.
            if (length < 0 || x.size - length < xOffset || y.size - length < yOffset) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor " +
                    "result in out-of-bond accesses.")
            }
            val res = ByteArray(length)
            for (i in 0 until length) {
                res[i] = (x[i + xOffset].toInt() xor y[i + yOffset].toInt()).toByte()
            }
            return res
        }

        @JvmStatic
        fun xorEqualLengthArrays(x: ByteArray, y: ByteArray): ByteArray {
            if (x.size != y.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            // The lengths were just shown equal, so offsets 0 with length x.size always pass the
            // bounds check in xorByteArrays.
            return xorByteArrays(x, 0, 0, y, x.size)
        }

        /**
         * Always throws IllegalArgumentException carrying message, so a call to it never returns
         * normally.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun intsEqual(x: Int, y: Int): Boolean {
            return x == y
        }

        /**
         * Throws IllegalStateException with message, exactly as throwIllegalState does.
         */
        @JvmStatic
        fun throwIllegalStateCheck(message: String?) {
            throw IllegalStateException(message)
        }

        /**
         * Maps a protocol name to okhttp's TlsVersion by exact, case-sensitive match. "TLSv1" maps
         * to TLS_1_0, and any other text throws IllegalArgumentException naming the input.
         */
        @JvmStatic
        fun tlsVersionFromJavaName(javaName: String): TlsVersion {
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        /**
         * Reads a value stored as up to three fields of m, n and k bits, where an all-ones field
         * continues into the next field. Returns the sum of the fields read, or -1 as soon as data
         * lacks the bits for the next field.
         */
        @JvmStatic
        fun readEscapedGolomb(data: ParsableBitArray, m: Int, n: Int, k: Int): Int {
            // Any width above 31 is rejected by checkArgument before a shift is computed.
            Assertions.checkArgument(Math.max(Math.max(m, n), k) <= 31)

            val escapeValue1 = (1 shl m) - 1
            val escapeValue2 = (1 shl n) - 1
            // The result is discarded: checkedAdd only throws ArithmeticException when the largest
            // possible code would overflow Int. With m 5, n 8 and k 16, as skipBitstreamSection
            // uses, that is 31 + 255 + 65536 = 65822.
            IntMath.checkedAdd(IntMath.checkedAdd(escapeValue1, escapeValue2), 1 shl k)

            // -1 is returned whenever data.bitsLeft() is below the width needed next. The code values read
            // so far are then discarded.
            if (data.bitsLeft() < m) return -1
            // Example with m 5, n 8 and k 16: a first field of 7 returns 7; 31 then 10 return 41;
            // 31, 255 then 100 return 386.
            var code = data.readBits(m)

            // An all-ones field means the value continues in the next, wider field.
            if (code == escapeValue1) {
                if (data.bitsLeft() < n) return -1
                val value = data.readBits(n)
                code += value

                if (value == escapeValue2) {
                    if (data.bitsLeft() < k) return -1
                    code += data.readBits(k)
                }
            }
            return code
        }

        /**
         * Shrinks a packed CornerRadius by width on both axes, clamping each at 0, and returns it
         * packed again. Example: x 12 and y 8 with width 10 give x 2 and y 0.
         */
        @JvmStatic
        fun insetCornerRadius(width: Float, cornerRadius: Long): Long {
            return CornerRadius(
                Math.max(0f, CornerRadius(cornerRadius).x - width),
                Math.max(0f, CornerRadius(cornerRadius).y - width)
            ).packedValue
        }

        /**
         * Both data.readBit() results are taken before either conditional data.skipBits call.
         * data.skipBits(5) depends on the first, data.skipBits(6) on the second.
         */
        @JvmStatic
        fun skipHeaderFlags(data: ParsableBitArray) {
            // Eleven bits are skipped unconditionally before the two flag bits. With both flags
            // set the call consumes 3 + 8 + 2 + 5 + 6 = 24 bits, and with neither 13.
            data.skipBits(3)
            data.skipBits(8)
            val firstFlag = data.readBit()
            val secondFlag = data.readBit()
            if (firstFlag) {
                data.skipBits(5)
            }
            if (secondFlag) {
                data.skipBits(6)
            }
        }

        /**
         * The 2-bit selector i decides the layout. 0 means one data.skipBits(6) and return. 1 means
         * numRuns * 7. 2 means the per-run loop. 3 consumes nothing after numRuns.
         */
        @JvmStatic
        fun skipBitstreamSection(data: ParsableBitArray) {
            val i = data.readBits(2)
            // Defaults for the step-5 layout: 6-bit values and 5-bit run indices. Only layout 2
            // with its step bit set widens them.
            var valueBits = 6
            if (i == 0) {
                data.skipBits(6)
                return
            }
            var runIndexBits = 5
            // numRuns is at least 1 when the count is read. If readEscapedGolomb runs out of bits
            // it returns -1, making numRuns 0, so layout 1 skips nothing and layout 2's loop never
            // runs.
            val numRuns = readEscapedGolomb(data, 5, 8, 16) + 1
            if (i == 1) {
                // Layout 1 has fixed 7-bit runs. Example: a count of 2 gives 3 runs and skips 21
                // bits.
                data.skipBits(numRuns * 7)
            } else if (i == 2) {
                val idSmallerThanThree = data.readBit()
                // A set bit selects step 1 with 7-bit run indices and 8-bit values; a clear bit
                // keeps step 5 with 5-bit and 6-bit fields.
                val valueStep = if (idSmallerThanThree) 1 else 5
                if (idSmallerThanThree) {
                    runIndexBits = 7
                }
                if (idSmallerThanThree) {
                    valueBits = 8
                }
                var run = 0
                while (run < numRuns) {
                    val value: Int
                    // A set leading bit marks a short run: 7 bits are skipped and value is 0, so
                    // no merge flag is read for it.
                    if (data.readBit()) {
                        data.skipBits(7)
                        value = 0
                    } else {
                        // data.skipBit() is called only when the 2-bit value is 3 and the scaled run index
                        // is nonzero.
                        if (data.readBits(2) == 3 && data.readBits(runIndexBits) * valueStep != 0) {
                            data.skipBit()
                        }
                        // Because && short-circuits, the run-index field was read only when the
                        // 2-bit field was 3. The value field of valueBits bits follows in every
                        // case.
                        value = data.readBits(valueBits) * valueStep
                        // 0 and 180 are treated alike throughout the loop. Neither triggers the
                        // extra data.skipBit() here, nor the merge check below. With step 5, a raw 36 gives
                        // 180.
                        if (value != 0 && value != 180) {
                            data.skipBit()
                        }
                        data.skipBit()
                    }
                    // A set flag here makes the next run part of this one.
                    if (value != 0 && value != 180 && data.readBit()) {
                        // The extra increment skips the next run. Example: with numRuns 3, a merge
                        // flag on run 0 leaves only one more iteration, run 2.
                        run++
                    }
                    run++
                }
            }
        }
    }

    /**
     * These abstract members have no body in this class, and the static companion functions cannot
     * call them; every concrete subclass must supply all four.
     */
    abstract fun apply(value: Any)

    abstract fun accepts(item: Any): Boolean

    abstract fun handle(item: Any): Any?

    abstract fun onError(error: Throwable)
}
