/*
 * Drives the login screen through the Compose test rule. Text fields are found by placeholder or
 * by screen order, and buttons by label. The LoginViewModel is taken from the activity's
 * ViewModelStore, so a test can wait on its submitting flag and read its captcha id and public
 * config. The captcha answer is requested from the server by that id. Each test sets up the server
 * first, then calls launch, then asserts on the messages shown and on the SessionStore.
 */
package com.dalvifen.sleep

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.auth.LoginViewModel
import com.dalvifen.sleep.server.NocturneServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Login and its lockout, the server switch, a stored session, registration (open, redeem-only and
 * closed) and the help links, driving MainActivity against the stand-in server as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class AuthUiTest : AppUiTest() {
    private fun launch() {
        // The current server's URL is saved before the activity starts. Server setup such as
        // setRegisterMode or signIn must therefore come before this call.
        store.saveBaseUrl(server.baseUrl)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun type(placeholder: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(placeholder)).performTextInput(text)

    // The tab and the submit button can read the same; the submit button comes last.
    private fun clickLast(text: String) = rule.onAllNodes(hasText(text)).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().size - 1].performScrollTo().performClick()
    }

    /**
     * This scans the ViewModelStore keys on the main thread for the first entry of that type.
     * firstNotNullOf throws if none exists yet.
     */
    private fun loginViewModel(): LoginViewModel {
        lateinit var viewModel: LoginViewModel
        scenario.onActivity { activity ->
            val store = activity.viewModelStore
            viewModel = store.keys().firstNotNullOf { store[it] as? LoginViewModel }
        }
        return viewModel
    }

    private fun captchaAnswer(): String {
        // This waits until the view model has fetched a captcha, then asks the server for the
        // answer to that id. The !! fails the test if the server returns none.
        rule.waitUntil(15_000) { loginViewModel().uiState.value.captchaId.isNotBlank() }
        return server.captchaAnswer(loginViewModel().uiState.value.captchaId)!!
    }

    // Fields in screen order: the placeholder is gone once a field holds text.
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    private fun login(password: String) {
        // Field 1 is the password once the username field holds text. Clearing it first stops
        // repeated logins from appending to the old value.
        field(1).performTextClearance()
        field(1).performTextInput(password)
        clickLast("登录")
        // Waiting until isSubmitting is false ties the next await to this attempt's reply.
        rule.waitUntil(15_000) { !loginViewModel().uiState.value.isSubmitting }
    }

    private fun switchServer(shown: String, typed: String) {
        // The server field is found by its current text, so the caller passes whatever it shows
        // now.
        rule.onNode(hasSetTextAction() and hasText(shown)).performScrollTo().performTextReplacement(typed)
        rule.onNodeWithText("切换服务器").performScrollTo().performClick()
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndTheRightOneOpensHome() {
        launch()
        await("请输入用户名")
        type("请输入用户名", "sleeper")
        login("wrong-pass")
        await("用户名或密码错误")
        login("night-owl-42")
        await("片库")
        assertNotNull(store.authToken())
        assertEquals("sleeper", store.currentUser()?.username)
        assertNotNull(store.getClockAnchor())
    }

    @Test
    fun theServerSwitchRefusesPlainHttpAndTheNextLoginReachesTheSecondServer() {
        launch()
        val first = server
        // The first server keeps running and stays the stored URL until a switch succeeds. A
        // second server is started as the target.
        server = NocturneServer()
        await("切换服务器")
        // A plain http address is refused with the https message, and the stored URL stays the
        // first server's.
        switchServer(first.baseUrl, "http://example.com")
        await("请使用 https:// 协议地址")
        assertEquals(first.baseUrl, store.baseUrl())
        switchServer("http://example.com", server.baseUrl)
        await("服务器已切换")
        // With the first server stopped, only a login that reaches the second server can open
        // home.
        first.stop()
        type("请输入用户名", "sleeper")
        login("night-owl-42")
        await("片库")
        assertEquals(server.baseUrl, store.baseUrl())
    }

    @Test
    fun aStoredSessionOpensHomeWithoutTheLoginScreen() {
        signIn()
        launch()
        await("片库")
        assertTrue(rule.onAllNodesWithText("请输入用户名").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun fiveWrongPasswordsLockTheAccountForMinutes() {
        launch()
        await("请输入用户名")
        type("请输入用户名", "sleeper")
        // The first four failures only show the wrong-password message. The fifth shows the
        // lockout message, and no token is stored.
        repeat(4) {
            login("wrong-pass")
            await("用户名或密码错误")
        }
        login("wrong-pass")
        await("登录失败次数过多，账号已暂时锁定（约 15 分钟后解锁）")
        assertNull(store.authToken())
    }

    @Test
    fun openRegistrationWithTheCaptchaAnswerSignsIn() {
        launch()
        await("注册")
        // Index 0 is the tab. The submit button with the same label comes later and is reached
        // with clickLast.
        rule.onAllNodes(hasText("注册"))[0].performClick()
        type("用户名（3~20位字母/数字/下划线/中文）", "moonlight")
        // A 5-character password is accepted by the field but refused on submit. Appending "6" to
        // field 1 turns "12345" into a 6-character password that passes.
        type("设置登录密码（至少 6 位）", "12345")
        type("验证码", captchaAnswer())
        clickLast("创建账号")
        await("密码长度至少为 6 位")
        field(1).performTextInput("6")
        clickLast("创建账号")
        await("片库")
        assertEquals("moonlight", store.currentUser()?.username)
    }

    @Test
    fun redeemOnlyRegistrationNeedsACardCode() {
        // This is set before launch, so the public config the app loads already reports the
        // redeem_only mode.
        server.setRegisterMode("redeem_only")
        launch()
        await("注册")
        rule.onAllNodes(hasText("注册"))[0].performClick()
        type("用户名（3~20位字母/数字/下划线/中文）", "dreamer")
        type("设置登录密码（至少 6 位）", "secret1")
        type("验证码", captchaAnswer())
        clickLast("激活卡密并注册")
        await("当前仅限凭有效卡密注册，请输入卡密")
        // The paste button is the clickable node inside the card-code field.
        val paste = rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction() and hasText("请输入卡密")))
        paste.performClick()
        // With an empty clipboard, the paste shows a toast and fills nothing.
        assertEquals("剪贴板为空", ShadowToast.getTextOfLatestToast())
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clip is lowercased and padded with spaces. The required-code error disappearing
        // afterwards shows the pasted value was taken.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", " " + server.createVipCode().lowercase() + " "))
        paste.performClick()
        gone("当前仅限凭有效卡密注册，请输入卡密")
        clickLast("激活卡密并注册")
        await("片库")
        assertEquals(true, store.currentUser()?.isVip)
    }

    @Test
    fun closedRegistrationShowsOnlyTheNotice() {
        server.setRegisterMode("closed")
        launch()
        await("注册")
        rule.onAllNodes(hasText("注册"))[0].performClick()
        await("当前已暂停新注册")
        // No captcha is fetched while registration is closed, so the captcha id stays blank.
        assertTrue(loginViewModel().uiState.value.captchaId.isBlank())
        rule.onNodeWithText("返回登录").performScrollTo().performClick()
        await("请输入用户名")
    }

    @Test
    fun helpCopiesTheSupportContactAndTheShopLinkOpensTheBrowser() {
        launch()
        await("忘记密码 / 联系客服")
        // The contact, the shop label and the shop URL are all read from the loaded public config,
        // not written into the test.
        val contact = loginViewModel().uiState.value.publicConfig!!.supportContact
        rule.onNodeWithText("忘记密码 / 联系客服").performScrollTo().performClick()
        rule.onNodeWithText(contact).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(contact, clipboard.primaryClip?.getItemAt(0)?.text.toString())
        rule.onNodeWithText(loginViewModel().uiState.value.publicConfig!!.shopButtonText).performClick()
        // Robolectric records the started intent instead of opening a browser.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(loginViewModel().uiState.value.publicConfig!!.shopUrl, intent.dataString)
    }
}
