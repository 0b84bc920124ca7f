package app.auth

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.ui.util.AuthContent
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.createNocturneApi
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The auth screen against a tiny local HTTP server that answers the auth endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthContentTest {
    @get:Rule
    val rule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SessionStore(context)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var registerMode = "open"
    private var authStatus = 200
    private var authBody = """{"access_token":"t-1","user":{"id":7,"username":"night"}}"""
    private val requests = mutableListOf<String>()
    private var authenticated = false

    private fun start(): LoginViewModel {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        fun answer(path: String, body: () -> Pair<Int, String>) = server.createContext(path) { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI.path} ${ex.requestBody.readBytes().decodeToString()}"
            val (status, text) = body()
            val bytes = text.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        answer("/api/v1/public/config") {
            200 to """{"register_mode":"$registerMode","shop_url":"https://shop.example/buy","support_contact":"qq 123"}"""
        }
        answer("/api/v1/auth/captcha") {
            200 to """{"captcha_id":"c1","image_base64":"data:image/png;base64,${Base64.encodeToString(png, Base64.NO_WRAP)}"}"""
        }
        answer("/api/v1/auth/login") { authStatus to authBody }
        answer("/api/v1/auth/register") { authStatus to authBody }
        server.start()
        val client = OkHttpClient()
        val api = createNocturneApi(client, "http://127.0.0.1:${server.address.port}")
        val viewModel = LoginViewModel(api, store, client)
        rule.setContent { AuthContent(viewModel, onAuthenticated = { authenticated = true }) }
        awaitIdle { viewModel.uiState.value.publicConfig != null }
        return viewModel
    }

    private fun type(placeholder: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(placeholder)).performTextInput(text)

    // The tab and the submit button can read the same; the submit button comes last.
    private fun clickLast(text: String) = rule.onAllNodes(hasText(text)).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().size - 1].performScrollTo().performClick()
    }

    // Settling the UI also runs the main-thread work that network answers post.
    private fun awaitIdle(condition: () -> Boolean) = rule.waitUntil(15_000) { rule.waitForIdle(); condition() }

    private fun request(prefix: String) = requests.single { it.startsWith(prefix) }

    @After
    fun stop() = server.stop(0)

    @Test
    fun loginStoresTheSessionAndLeavesTheScreen() {
        start()
        type("请输入用户名", " night ")
        type("请输入密码", "secret1")
        clickLast("登录")
        awaitIdle { authenticated }
        assertEquals("t-1", store.authToken())
        assertEquals("night", store.currentUser()?.username)
        assertNotNull(store.getClockAnchor())
        val login = request("POST /api/v1/auth/login")
        assertTrue(login, login.contains("\"username\":\"night\"") && login.contains("\"device_key\":\"${store.deviceKey()}\""))
    }

    @Test
    fun lockedLoginShowsTheMinutesToWait() {
        authStatus = 423
        authBody = """{"detail":{"code":"LOGIN_LOCKED","message":"登录失败次数过多","retry_after_sec":61}}"""
        start()
        type("请输入用户名", "night")
        type("请输入密码", "secret1")
        clickLast("登录")
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("登录失败次数过多（约 2 分钟后解锁）")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, store.authToken())
    }

    @Test
    fun redeemOnlyRegisterSendsTheCodeTrimmedAndUppercased() {
        registerMode = "redeem_only"
        val viewModel = start()
        rule.onAllNodes(hasText("注册"))[0].performClick()
        awaitIdle { viewModel.uiState.value.captchaId == "c1" }
        rule.onNodeWithText("获取卡密").assertExists()
        type("用户名（3~20位字母/数字/下划线/中文）", "night")
        type("设置登录密码（至少 6 位）", "secret1")
        type("验证码", "7")
        type("请输入卡密", " vip-ab12 ")
        clickLast("激活卡密并注册")
        awaitIdle { authenticated }
        val register = request("POST /api/v1/auth/register")
        assertTrue(register, register.contains("\"redeem_code\":\"VIP-AB12\"") && register.contains("\"captcha_id\":\"c1\""))
        // The config path loaded the captcha; switching to the tab did not load another.
        assertEquals(1, requests.count { it.startsWith("GET /api/v1/auth/captcha") })
    }

    @Test
    fun closedRegistrationShowsOnlyTheNoticeAndNoCaptcha() {
        registerMode = "closed"
        start()
        rule.onAllNodes(hasText("注册"))[0].performClick()
        rule.onNodeWithText("当前已暂停新注册").assertExists()
        rule.onNodeWithText("返回登录").performScrollTo().performClick()
        rule.onNodeWithText("请输入用户名").assertExists()
        assertEquals(0, requests.count { it.startsWith("GET /api/v1/auth/captcha") })
    }

    @Test
    fun helpDialogCopiesTheSupportContactAndOpensTheShop() {
        start()
        rule.onNodeWithText("忘记密码 / 联系客服").performScrollTo().performClick()
        rule.onNodeWithText("qq 123").performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("qq 123", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        rule.onNodeWithText("获取卡密").performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://shop.example/buy", intent.dataString)
    }
}
