/*
 * Drives AccountViewModel directly, with no UI, against a NocturneServer through a real OkHttp
 * client and API built from a SessionStore that points at that server. Tests that need a session
 * sign in through the API, call one view-model action and then read uiState. Rule failures are
 * checked right after the call, because they set an error without starting a request. Work that
 * does go to the server is awaited with settle, which pumps the main looper until a busy flag
 * clears.
 */
package app.profile

import android.app.Application
import android.os.Looper
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.data.remote.SessionEventBus
import com.dalvifen.sleep.data.remote.createNocturneApi
import com.dalvifen.sleep.data.remote.createOkHttpClient
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Profile rules through AccountViewModel against the stand-in server: the password change and
 * feedback checks, and a redeemed card code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRulesTest {
    private val server = NocturneServer()
    /**
     * The base URL is saved before the client and API are built below, because createNocturneApi
     * receives store.baseUrl() once, at construction.
     */
    private val store = SessionStore(RuntimeEnvironment.getApplication()).apply { saveBaseUrl(server.baseUrl) }
    private val client = createOkHttpClient(store, SessionEventBus())
    private val api = createNocturneApi(client, store.baseUrl())
    /**
     * The view model is built lazily on first use inside a test, so the store, client and API
     * above already exist. The trailing lambda is passed empty.
     */
    private val viewModel by lazy { AccountViewModel(api, store, client) {} }

    @After
    fun stopServer() = server.stop()

    private fun signIn() = runBlocking {
        // The login uses the store's device id with a fixed device key. saveSession then stores
        // the token, user and offline voucher, as the app does after a login.
        val session = api.login(LoginRequest("sleeper", "night-owl-42", store.deviceId(), "device-key"))
        store.saveSession(session.accessToken, session.user, session.offlineVoucher)
    }

    /**
     * Each round pumps the main looper, sleeps 20 ms so IO threads can post their results, and
     * pumps again. It repeats while busy holds, for at most 5 s. On timeout it returns quietly and
     * leaves the failure to the assertions that follow.
     */
    private fun settle(busy: (ProfileUiState) -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (busy(viewModel.uiState.value) && System.currentTimeMillis() < deadline)
    }

    /**
     * This only suits rejected input: isChangingPassword must still be false straight after the
     * call, which means no request started. The error is then read from the same state.
     */
    private fun passwordError(current: String, new: String, confirm: String): String? {
        viewModel.changePassword(current, new, confirm)
        assertFalse(viewModel.uiState.value.isChangingPassword)
        return viewModel.uiState.value.changePasswordError
    }

    @Test
    fun changePasswordRejectsInRuleOrderWithoutSending() {
        // Each case passes every earlier check and fails exactly the next one: a blank current
        // password, a 5-character new one, a confirmation that differs, then a new password equal
        // to the current one.
        assertEquals("请输入当前密码", passwordError("", "abc", "xyz"))
        assertEquals("新密码长度至少为 6 位", passwordError("old-pass", "abcde", "xyz"))
        assertEquals("两次输入的新密码不一致", passwordError("old-pass", "abcdef", "abcdeg"))
        assertEquals("新密码不能与当前密码相同", passwordError("old-pass", "old-pass", "old-pass"))
    }

    @Test
    fun feedbackChecksCategoryAndContentBeforeSending() {
        signIn()
        // A blank category and a 501-character content are each refused with their own message. No
        // submission is left in flight.
        viewModel.submitFeedback(" ", "想听雨声")
        assertEquals("请选择或填写 1–40 字的反馈分类", viewModel.uiState.value.feedbackError)
        viewModel.submitFeedback("体验建议", "x".repeat(501))
        assertEquals("反馈内容不能超过 500 字", viewModel.uiState.value.feedbackError)
        assertFalse(viewModel.uiState.value.isSubmittingFeedback)

        // The padded category and content are the valid case. The request runs, ends with no error
        // and sets a success message.
        viewModel.submitFeedback(" 体验建议 ", " 想听雨声 ")
        settle { it.isSubmittingFeedback }
        assertEquals(null, viewModel.uiState.value.feedbackError)
        assertNotNull(viewModel.uiState.value.feedbackSuccess)
    }

    @Test
    fun redeemedCodeMakesVipAndStoresVoucherOnce() {
        signIn()
        val code = server.createVipCode(30)
        // The code is lowercased and padded with spaces, yet redemption must succeed, so the view
        // model normalises it before sending.
        viewModel.redeemCard("  ${code.lowercase()} ")
        settle { it.isRedeeming }

        assertEquals("会员激活成功", viewModel.uiState.value.redeemSuccessMessage)
        assertTrue(viewModel.uiState.value.user!!.isVip)
        assertTrue(store.currentUser()!!.isVip)
        // Besides the VIP flag in both the state and the store, the redemption leaves a cached
        // voucher and a clock anchor in the store.
        assertNotNull(store.prefs.getString("cached_voucher", null))
        assertNotNull(store.getClockAnchor())

        // Sending the same, already used code again must come back from the server as the
        // invalid-or-used error.
        viewModel.redeemCard(code)
        settle { it.isRedeeming }
        assertEquals("卡密无效或已被使用", viewModel.uiState.value.redeemError)
    }
}
