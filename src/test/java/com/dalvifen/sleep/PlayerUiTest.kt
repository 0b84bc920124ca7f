/*
 * Plays seeded tracks through the app's playback controller and checks both the screens and the
 * Media3 MediaController behind them. Replies from the playback service arrive on the main looper,
 * so until pumps it between checks, while await and gone poll the Compose tree. Most tests sign
 * in, clear the two start-up dialogs, search for a collection and tap a track row. Membership
 * comes from card codes the server issues, redeemed either through the API or through the UI.
 */
package com.dalvifen.sleep

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.test.core.app.ActivityScenario
import com.dalvifen.sleep.data.remote.RedeemRequest
import device.AndroidKeyStoreStandIn
import com.dalvifen.sleep.player.SleepTimerMode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Locked and free tracks, play all, previews, the streaming service, the mini and full player,
 * listening progress, the sleep timer, card codes redeemed in the profile and the paywall, the
 * vault and the app update, driving MainActivity against the stand-in server as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerUiTest : AppUiTest() {
    /**
     * This is the same controller the UI uses, so its state shows what the screens started.
     */
    private val player = app.component.playbackController

    /**
     * The second signIn stores a session whose user already carries the membership granted by the
     * redeem.
     */
    private fun signInVip() = runBlocking {
        signIn()
        app.component.api.redeemVip(RedeemRequest(server.createVipCode()))
        signIn()
    }

    private fun launchSignedIn(intent: Intent? = null) {
        signIn()
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
    }

    // Replies of the playback service and of the IO threads reach the app on the main looper.
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The test fails after 15 s. The 100 ms sleeps give background threads time to post
            // their results.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun dismissStartDialogs() {
        // The update dialog comes first, then the notification pop-up. Each one is waited for and
        // seen gone before the next.
        for (later in listOf("稍后再说", "稍后")) {
            await(later)
            rule.onNodeWithText(later).performClick()
            gone(later)
        }
    }

    private fun openCollection(title: String) {
        dismissStartDialogs()
        rule.onNode(hasSetTextAction()).performTextInput(title)
        // The row is matched by substring because it holds other text too. The search field is
        // excluded because it now contains the same words.
        val row = hasText(title, substring = true) and !hasSetTextAction()
        rule.waitUntil(15_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performClick()
    }

    private fun playFirstTrack(): MediaController {
        launchSignedIn()
        openCollection("深海白噪")
        await("潮汐")
        rule.onNodeWithText("潮汐").performClick()
        // A positive duration means the media has loaded, not merely that a track was chosen.
        until { player.mediaController!!.duration > 0 }
        return player.mediaController!!
    }

    // A tap on the row's title: the row's buttons sit beside it.
    private fun track(title: String) = rule.onNode(hasScrollToIndexAction())
        .performScrollToNode(hasText(title, substring = true)).let { rule.onNode(hasText(title), useUnmergedTree = true) }

    // The mini player's title; a track row also holds the duration.
    private fun openFullPlayer() {
        val title = { hasText(player.state.value.currentTrack!!.title) and hasClickAction() and !hasText(":", substring = true) }
        // The title can recompose between a look and the tap: tap again until one lands.
        rule.waitUntil(15_000) { runCatching { rule.onNode(title()).performClick() }.isSuccess }
    }

    @Test
    fun aLockedTrackShowsTheUpsellAndAFreeOneLoadsTheUnlockedQueue() {
        launchSignedIn()
        openCollection("雨夜小屋")
        await("音轨目录")
        track("雨停之后").performClick()
        await("开通会员解锁该音轨")
        // The locked track opens the upsell and starts no playback.
        assertEquals(null, player.state.value.currentTrack)
        rule.onNodeWithText("开通会员解锁该音轨").performTouchInput { swipeDown() }
        gone("开通会员解锁该音轨")
        track("檐下细雨").performClick()
        until { player.state.value.currentTrack != null }
        // Only the collection's unlocked tracks, 101 and 102, are queued.
        assertEquals(listOf(101, 102), player.state.value.queue.map { it.id })
    }

    @Test
    fun playAllQueuesTheUnlockedTracksFromTheFirst() {
        launchSignedIn()
        openCollection("雨夜小屋")
        await("播放全集")
        rule.onNodeWithText("播放全集").performClick()
        until { player.state.value.currentTrack != null }
        assertEquals(101, player.state.value.currentTrack!!.id)
        assertEquals(listOf(101, 102), player.state.value.queue.map { it.id })
    }

    @Test
    fun playAllOnAMembersOnlyCollectionOpensThePaywallWithTheCollectionsText() {
        // This adds a fourth collection whose only track is locked, so play all has nothing to
        // queue.
        reseed { it + Json.parseToJsonElement(
            """{"id": 4, "title": "会员专享", "description": "只对会员开放。", "published_at": "2026-12-10T21:00:00Z", "tags": [],
               "tracks": [{"id": 401, "title": "深眠", "duration_sec": 30, "access_mode": "locked"}]}""",
        ) }
        launchSignedIn()
        openCollection("会员专享")
        await("播放全集")
        rule.onNodeWithText("播放全集").performClick()
        // The paywall shows the collection's wording, not a track's.
        await("开通会员解锁该合集的完整收听权限")
        assertEquals(null, player.state.value.currentTrack)
    }

    @Test
    fun aPreviewThatPlaysToItsEndShowsThePreviewEndedMessage() {
        launchSignedIn()
        openCollection("雨夜小屋")
        await("音轨目录")
        track("远方雷声").performClick()
        until { player.mediaController!!.duration > 0 }
        // The seek bar's own call: the last second plays out.
        player.seekTo(39_000)
        await("「远方雷声」试听已结束，开通会员解锁全集完整版")
    }

    @Test
    fun theServiceStreamsTheTrackWithTheToken() {
        val controller = playFirstTrack()
        // The stand-in answers the stream only with the token; the duration comes from the WAV header.
        assertEquals(player.state.value.currentTrack!!.durationSec * 1000L, controller.duration)
        // Both tracks of the collection are free, so the controller holds two items.
        assertEquals(2, controller.mediaItemCount)
    }

    @Test
    fun theMiniPlayerOpensTheFullPlayerWhichSeeksBackAndJumpsInTheQueue() {
        playFirstTrack()
        openFullPlayer()
        rule.waitUntil(15_000) { rule.onAllNodes(hasContentDescription("后退 15 秒")).fetchSemanticsNodes().isNotEmpty() }
        // Paused at 20 s (the app's seek) so the position holds still while the button is tapped.
        val controller = player.mediaController!!
        controller.pause()
        player.seekTo(20_000)
        until { !controller.isPlaying && controller.currentPosition == 20_000L }
        rule.onNodeWithContentDescription("后退 15 秒").performClick()
        // Going back 15 s from 20 s gives 5 s, in both the app state and the controller.
        until { player.state.value.positionMs == 5_000L && controller.currentPosition == 5_000L }
        // This picks any queue item other than the current one. The last matching clickable node
        // is the queue sheet's entry.
        val other = player.state.value.queue.first { it.id != player.state.value.currentTrack!!.id }
        rule.onNodeWithContentDescription("播放队列").performClick()
        rule.onAllNodes(hasText(other.title, substring = true) and hasClickAction()).onLast().performClick()
        until { player.state.value.currentTrack == other }
    }

    @Test
    fun pausingSavesTheListeningProgress() {
        val controller = playFirstTrack()
        val queue = player.state.value.queue.map { it.id }
        // The seek bar's own call, so the saved position is above 0 however fast the audio runs;
        // the pause button shows again once the seek has rebuffered.
        player.seekTo(5_000)
        val pause = rule.onAllNodes(hasContentDescription("暂停"))
        val ended = { controller.playbackState == Player.STATE_ENDED }
        // The loop stops when either the pause button shows or the queue has already played out.
        until { pause.fetchSemanticsNodes().isNotEmpty() || ended() }
        // Robolectric's audio track may have played the queue out already: its end saves too.
        if (!ended()) pause.onFirst().performClick()
        // Some track of the queue must have a saved position above 0 s. Which one depends on how
        // far playback got.
        until { runBlocking { app.component.api.getPlayHistory() }.items.any { it.trackId in queue && it.positionSec > 0 } }
    }

    @Test
    fun theSleepTimerCountsDownExtendsAndStops() {
        playFirstTrack()
        openFullPlayer()
        await("睡眠定时")
        rule.onNodeWithText("睡眠定时").performClick()
        await("15 分钟")
        rule.onNodeWithText("15 分钟").performClick()
        // Choosing 15 minutes puts the timer in countdown mode with 15 minutes set.
        until { player.state.value.sleepTimer.mode == SleepTimerMode.COUNTDOWN }
        assertEquals(15, player.getSleepTimerMinutes())
        // The timer chip's label starts with that prefix and a space, so a substring match finds
        // it whatever time is left.
        rule.onNode(hasText("定时 ", substring = true)).performClick()
        await("延长 +15 分钟")
        rule.onNodeWithText("延长 +15 分钟").performClick()
        // Extending adds 15 minutes, so the time left must rise above the original 15 × 60 = 900
        // s.
        until { player.state.value.sleepTimer.remainingSec > 15 * 60 }
        rule.onNode(hasText("定时 ", substring = true)).performClick()
        await("关闭")
        rule.onNodeWithText("关闭").performClick()
        until { player.state.value.sleepTimer.mode == SleepTimerMode.OFF }
    }

    @Test
    fun theOpenFullPlayerExtraOpensTheFullPlayer() {
        playFirstTrack()
        // Playback started before this close, so the relaunch has a current track for the full
        // player to show.
        scenario.close()
        val intent = Intent(app, MainActivity::class.java).putExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER", true)
        scenario = ActivityScenario.launch(intent)
        rule.waitUntil(15_000) { rule.onAllNodes(hasContentDescription("后退 15 秒")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aCardCodeRedeemedOnTheProfileMakesTheUserVip() {
        launchSignedIn()
        dismissStartDialogs()
        rule.onNodeWithText("我的").performClick()
        await("卡密激活 / 续费")
        // Before typing, the card field is found by its placeholder. Afterwards it is found by its
        // text.
        rule.onNode(hasSetTextAction() and hasText("XXXX-XXXX-XXXX-XXXX")).performScrollTo().performTextInput("NOT-A-CODE")
        rule.onNodeWithText("激活 / 续费").performScrollTo().performClick()
        await("卡密无效或已被使用")
        // Replacing the text keeps the same field. A fresh code then succeeds, and the stored user
        // becomes VIP.
        rule.onNode(hasSetTextAction() and hasText("NOT-A-CODE")).performTextReplacement(server.createVipCode())
        rule.onNodeWithText("激活 / 续费").performScrollTo().performClick()
        await("会员激活成功")
        assertEquals(true, store.currentUser()?.isVip)
    }

    @Test
    fun aCardCodeRedeemedInThePaywallMakesTheUserVip() {
        launchSignedIn()
        openCollection("雨夜小屋")
        await("音轨目录")
        track("雨停之后").performClick()
        await("开通会员解锁该音轨")
        rule.onNode(hasSetTextAction() and hasText("激活码")).performTextInput("NOT-A-CODE")
        rule.onNodeWithText("激活会员").performScrollTo().performClick()
        await("卡密无效或已被使用")
        rule.onNode(hasSetTextAction() and hasText("NOT-A-CODE")).performTextReplacement(server.createVipCode())
        rule.onNodeWithText("激活会员").performScrollTo().performClick()
        // On success the upsell closes. Its message being gone is the signal here.
        gone("开通会员解锁该音轨")
        assertEquals(true, store.currentUser()?.isVip)
        assertNotNull(store.getClockAnchor())
    }

    @Test
    fun aMembershipRedeemedElsewhereReachesHomeOnResumeAndALockedTrackPlays() {
        launchSignedIn()
        // The notification pop-up comes with the first resume's account sync.
        await("稍后")
        // The code is redeemed through the API, not the screens, so only the app's resume sync can
        // bring the change into the store.
        runBlocking { app.component.api.redeemVip(RedeemRequest(server.createVipCode())) }
        // Dropping to STARTED and returning to RESUMED runs that sync.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        until { store.currentUser()?.isVip == true }
        openCollection("雨夜小屋")
        await("音轨目录")
        track("雨停之后").performClick()
        until { player.state.value.currentTrack?.title == "雨停之后" }
    }

    @Test
    fun aVipCachesACollectionIntoTheVaultWhichListsIt() {
        // This is installed first, before sign-in and launch.
        AndroidKeyStoreStandIn.install()
        // Caching the whole collection is offered to a VIP user, so membership is set up before
        // the activity starts.
        signInVip()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        openCollection("深海白噪")
        await("缓存全集")
        rule.onNodeWithText("缓存全集").performClick()
        await("已缓存全集")
        // Back through the dispatcher returns to the screen with the offline tab.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("离线").performClick()
        await("深流")
        rule.onNode(hasText("深流", substring = true) and hasClickAction()).performClick()
        // A track tapped in the offline list must play from the vault, shown by isPlayingOffline,
        // and with a loaded duration.
        until { player.state.value.isPlayingOffline && player.mediaController!!.duration > 0 }
    }

    @Test
    fun theUpdateDialogDownloadsTheCheckedApkAndStartsTheInstaller() {
        launchSignedIn()
        await("立即更新")
        rule.onNodeWithText("立即更新").performClick()
        var started: Intent? = null
        // Started intents are taken one at a time until a VIEW intent appears. Its MIME type marks
        // an APK for the package installer.
        until { started = shadowOf(app).nextStartedActivity; started?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", started!!.type)
    }
}
