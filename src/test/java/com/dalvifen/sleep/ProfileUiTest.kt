/*
 * Drives MainActivity with Robolectric and the Compose test rule against the NocturneServer that
 * AppUiTest holds in server. Each test runs signIn first, then launchHome, then openProfile where
 * the profile page is needed, because each helper looks for text that only the step before it
 * brings on screen. Calls made through api change server state behind the UI's back, such as a
 * login from another device or a redeemed code. The assertions then read store and the shared
 * playbackController to confirm what the UI did in response.
 */
package com.dalvifen.sleep

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.data.remote.RedeemRequest
import com.dalvifen.sleep.player.PlaybackTrack
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * A login elsewhere, logout, the tabs and the refresh on resume, the membership card, the settings
 * rows, the server switch and the password change, driving MainActivity against the stand-in server
 * as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUiTest : AppUiTest() {
    /**
     * Taken from app.component, so calls here such as login or redeemVip act on the same account
     * and server that the screens later load.
     */
    private val api = app.component.api

    /**
     * The launch is kept in scenario so tests can move it through lifecycle states later. The
     * method returns only once "片库" is shown.
     */
    private fun launchHome() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        await("片库")
    }

    /**
     * Takes the first of all matching nodes, so the click still works when the label also appears
     * elsewhere on screen, where onNodeWithText would fail on more than one match.
     */
    private fun tab(label: String) = rule.onAllNodes(hasText(label))[0].performClick()

    /**
     * Waits for the redeem button's text, so callers can touch profile rows knowing the page has
     * been composed.
     */
    private fun openProfile() {
        tab("我的")
        await("卡密激活 / 续费")
    }

    /** A settings row, scrolled into the list below the membership card. */
    private fun row(text: String) =
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)).let { rule.onNodeWithText(text) }

    /**
     * Loads one track straight into the shared controller without going through the UI, then polls
     * for up to 15 seconds until currentTrack is set. The controller is returned so tests can
     * assert afterwards that playback was cleared.
     */
    private fun play() = app.component.playbackController.also { player ->
        player.loadTracks(listOf(PlaybackTrack(101, 1, "雨夜小屋", "檐下细雨", 30, -2.5f, "free", null, true)), 0, 0L)
        rule.waitUntil(15_000) { player.state.value.currentTrack != null }
    }

    @Test
    fun anotherDeviceLoginKicksThisOneBackToLogin() = runBlocking {
        signIn()
        launchHome()
        val player = play()
        // Logs the same account in under another device id and key. The kick notice is expected
        // only after openProfile, so it appears on the screen's next contact with the server.
        api.login(LoginRequest("sleeper", "night-owl-42", "other-device", "other-key"))
        openProfile()
        await("账号已在另一台设备登录，请重新登录")
        rule.onNodeWithText("知道了").performClick()
        await("请输入用户名")
        // The kick must clear the stored token and stop the player, not only change the screen.
        assertNull(store.authToken())
        assertNull(player.state.value.currentTrack)
    }

    @Test
    fun logOutAfterConfirmStopsPlaybackAndShowsLogin() {
        signIn()
        launchHome()
        val player = play()
        openProfile()
        row("退出当前账号").performClick()
        await("确定要退出当前账号吗？")
        // While the dialog is open this text matches more than one node, and the confirm button is
        // taken to be the last one found.
        rule.onAllNodes(hasText("退出登录")).let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        await("请输入用户名")
        assertNull(store.authToken())
        assertNull(player.state.value.currentTrack)
    }

    @Test
    fun tabsAndRoutesOpenAndResumeFetchesTheNextNotification() {
        signIn()
        launchHome()
        tab("离线")
        await("本地离线音频")
        tab("片库")
        await("自建歌单")
        openProfile()
        tab("发现")
        rule.onNodeWithText("前往专题").performClick()
        await("跟随引导放松全身，慢慢入睡。")
        // Polls the server until its latest unread popup has id 1, so the popup exists before the
        // resume below. runBlocking is needed because the waitUntil condition is a plain lambda.
        rule.waitUntil(15_000) { runBlocking { api.getNotifications().latestUnreadPopup?.id == 1 } }
        // Stepping down to STARTED and back to RESUMED acts as a return to the app. The popup text
        // is expected only after this resume.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        await("睡前听一听，好梦相伴。")
        rule.onNodeWithText("知道了").performClick()
        // Leaves the topic page through the activity's back dispatcher before the bell icon is
        // looked up.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithContentDescription("通知").performClick()
        await("消息通知")
    }

    @Test
    fun profileRefreshShowsTheMembershipFromTheServerAndAPastedPermanentCode() = runBlocking {
        signIn()
        // Instant.toString gives ISO-8601 in UTC, so take(10) keeps yyyy-MM-dd, 30 days from now,
        // which matches the 30-day code redeemed next.
        val expiry = Instant.now().plus(30, ChronoUnit.DAYS).toString().take(10)
        // Redeemed before launch, so the first profile load already shows VIP.
        api.redeemVip(RedeemRequest(server.createVipCode(30)))
        launchHome()
        openProfile()
        await("VIP 会员")
        await("有效期至 $expiry")
        // The zero-day code is pasted lowercased and with a leading space, so the paste and redeem
        // path has to accept both. The result is expected to be a permanent membership.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, " " + server.createVipCode(0).lowercase()))
        rule.onNodeWithContentDescription("粘贴").performClick()
        rule.onNodeWithText("激活 / 续费").performClick()
        await("永久会员")
        assertEquals(true, store.currentUser()?.isPermanent)
    }

    @Test
    fun settingsOpenTheShopAndBatterySettingsCopyTheContactAndShowTheVersion() {
        signIn()
        launchHome()
        openProfile()
        await("购买会员卡密")
        rule.onNodeWithText("购买会员卡密").performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each later
        // read sees only activities started after the previous check.
        val shop = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example.com/nocturne", shop.dataString)
        row("电池优化").performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // While notifications are enabled, this row shows "已开启" as its status text.
        row("已开启").performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Disabling notifications and then resuming makes the row read the setting again, so it is
        // expected to show "未开启".
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        // With no click, row works as an assertion, because performScrollToNode fails when no node
        // has the text.
        row("未开启")
        row("support@example.com").performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("support@example.com", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        row("v1.0.3")
    }

    @Test
    fun theServerSwitchInTheSettingsStoresTheSecondServer() {
        signIn()
        launchHome()
        openProfile()
        // server is replaced by a fresh instance. The old base URL is found as the text of the
        // server field and overwritten with the new one.
        val first = server
        server = NocturneServer()
        row(first.baseUrl).performTextReplacement(server.baseUrl)
        row("切换服务器").performClick()
        await("服务器已切换")
        // server now points at the new instance, so the first one is stopped here by hand.
        first.stop()
        assertEquals(server.baseUrl, store.baseUrl())
    }

    /**
     * Finds each field by its placeholder text together with a set-text action. The new password
     * is typed twice and identically, so only the old-password check can fail.
     */
    private fun typePasswords(old: String) {
        rule.onNode(hasSetTextAction() and hasText("原密码")).performTextInput(old)
        rule.onNode(hasSetTextAction() and hasText("新密码（至少 6 位）")).performTextInput("new-pass-1")
        rule.onNode(hasSetTextAction() and hasText("确认新密码")).performTextInput("new-pass-1")
    }

    @Test
    fun changePasswordShowsTheServerMessageForAWrongOldPassword() {
        signIn()
        launchHome()
        openProfile()
        row("修改账户密码").performClick()
        await("确认修改")
        typePasswords("wrong-old")
        rule.onNodeWithText("确认修改").performClick()
        // The error shown is expected to be the server's message.
        await("当前密码错误")
        // The dialog is closed and reopened before typing again, since performTextInput appends to
        // whatever a field already holds.
        rule.onNodeWithText("取消").performClick()
        row("修改账户密码").performClick()
        await("确认修改")
        typePasswords("night-owl-42")
        rule.onNodeWithText("确认修改").performClick()
        await("密码已修改")
        // Checks the change by logging in with the new password under this device's id and key.
        // runCatching turns an HTTP error into a failed Result.
        assertTrue(runBlocking { runCatching { api.login(LoginRequest("sleeper", "new-pass-1", store.deviceId(), store.deviceKey())) } }.isSuccess)
    }
}
