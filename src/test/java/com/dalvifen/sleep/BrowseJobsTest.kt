package com.dalvifen.sleep

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import androidx.media3.session.MediaController
import androidx.test.core.app.ActivityScenario
import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Jobs 11, 13, 22, 23, 28 and 29, driving MainActivity against the stand-in server as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class BrowseJobsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var server = NocturneServer()
    private val app = RuntimeEnvironment.getApplication() as NocturneApp
    private val store = app.component.preferences
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun launchSignedIn() {
        store.saveBaseUrl(server.baseUrl)
        launchSession()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun launchSession() = runBlocking {
        val session = app.component.api.login(LoginRequest("sleeper", "night-owl-42", store.deviceId(), store.deviceKey()))
        store.saveSession(session.accessToken, session.user, session.offlineVoucher)
    }

    @After
    fun stop() {
        scenario.close()
        MediaController.releaseFuture(app.component.playbackController.controllerFuture)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun await(text: String) = try {
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        val roots = rule.onAllNodes(androidx.compose.ui.test.isRoot())
        for (i in roots.fetchSemanticsNodes().indices) println("DUMP " + roots[i].printToString(Int.MAX_VALUE))
        throw e
    }

    private fun gone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun discoverFiltersSearchesAndOpensACollection() {
        launchSignedIn()
        await("共 3 部")
        rule.onNodeWithText("雨声").performClick()
        await("共 1 部")
        rule.onNodeWithText("清空 (1)").performClick()
        await("共 3 部")
        rule.onNodeWithText("只看免费").performClick()
        await("共 2 部")
        rule.onNode(hasSetTextAction()).performTextInput("没有这个")
        await("重置筛选")
        rule.onNodeWithText("重置筛选").performClick()
        await("共 3 部")
        rule.onNode(hasSetTextAction()).performTextInput("深海")
        await("共 1 部")
        rule.onNodeWithText("深海白噪").performClick()
        await("低沉平稳的海底白噪音。")
    }

    // The update dialog and the notification pop-up open over home after sign-in.
    private fun closePopups() {
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("稍后")
        rule.onNodeWithText("稍后").performClick()
        gone("稍后")
    }

    private fun openCollection(query: String, title: String) {
        rule.onNode(hasSetTextAction()).performTextInput(query)
        await("共 1 部")
        rule.onNodeWithText(title).performClick()
    }

    @Test
    fun collectionDetailShowsTracksWithStatusAndTogglesTheFavourite() {
        launchSignedIn()
        closePopups()
        openCollection("雨夜", "雨夜小屋")
        await("雨停之后")
        assertTrue(shows("檐下细雨") && shows("试听") && shows("会员"))
        val favourite = rule.onAllNodes(hasClickAction())[1]
        favourite.performClick()
        await("已收藏合集")
        assertEquals(listOf(1), runBlocking { app.component.api.getFavorites() }.collections.map { it.id })
        favourite.performClick()
        await("已取消收藏合集")
        assertTrue(runBlocking { app.component.api.getFavorites() }.collections.isEmpty())
    }

    @Test
    fun thePopUpOpensItsCollectionAndADismissedOneIsMarkedRead() {
        launchSignedIn()
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("新合集上线")
        rule.onNodeWithText("前往专题").performClick()
        await("跟随引导放松全身，慢慢入睡。")
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 1 }
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        await("欢迎使用")
        rule.onNodeWithText("知道了").performClick()
        gone("欢迎使用")
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 0 }
    }

    @Test
    fun theNotificationCentreRetriesMarksReadAndOpensTheCollection() {
        launchSignedIn()
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("稍后")
        rule.onNodeWithText("稍后").performClick()
        gone("稍后")
        val port = server.baseUrl.substringAfterLast(':').toInt()
        server.stop()
        rule.onNodeWithContentDescription("通知").performClick()
        await("重试")
        server = NocturneServer(port)
        launchSession()
        rule.onNodeWithText("重试").performClick()
        await("欢迎使用")
        rule.onNodeWithText("欢迎使用").performClick()
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 1 }
        rule.onNodeWithText("新合集上线").performClick()
        await("跟随引导放松全身，慢慢入睡。")
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 0 }
    }

    @Test
    fun feedbackGoesOutFromACollectionAndFromProfile() {
        launchSignedIn()
        closePopups()
        openCollection("雨夜", "雨夜小屋")
        await("反馈")
        rule.onNodeWithText("反馈").performClick()
        rule.onNodeWithText("合集修正").performClick()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("第二条音轨有杂音")
        rule.onNodeWithText("提交反馈").performClick()
        await("已收到您的反馈，我们会尽快处理并在通知中心回复")
        Espresso.pressBack()
        gone("提交反馈")
        rule.onAllNodes(hasClickAction())[0].performClick()
        await("我的")
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("遇到问题？").performScrollTo().performClick()
        rule.onNodeWithText("其他建议").performClick()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("希望多些雨声")
        rule.onNodeWithText("提交反馈").performClick()
        await("已收到您的反馈，我们会尽快处理并在通知中心回复")
    }
}
