package app.auth

import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The auth screen against a tiny local HTTP server that answers the auth endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthContentTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var registerMode = "open"
    private var loginStatus = 200
    private var loginBody = ""
    private val requests = mutableListOf<String>()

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
        answer("/api/v1/auth/login") { loginStatus to loginBody }
        server.start()
        val store = SessionStore(ApplicationProvider.getApplicationContext())
        val client = OkHttpClient()
        val api = createNocturneApi(client, "http://127.0.0.1:${server.address.port}")
        val viewModel = LoginViewModel(api, store, client)
        rule.setContent { AuthContent(viewModel, onAuthenticated = {}) }
        return viewModel
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun lockedLoginShowsTheMinutesToWait() {
        loginStatus = 423
        loginBody = """{"detail":{"code":"LOGIN_LOCKED","message":"登录失败次数过多","retry_after_sec":61}}"""
        start()
        rule.onNode(hasSetTextAction() and hasText("请输入用户名")).performTextInput(" night ")
        rule.onNode(hasSetTextAction() and hasText("请输入密码")).performTextInput("secret1")
        rule.onAllNodes(hasText("登录")).let { nodes ->
            // The tab and the submit button both read 登录; the submit button is the last one.
            val count = nodes.fetchSemanticsNodes().size
            nodes[count - 1].performClick()
        }
        rule.waitUntil(5000) { rule.onAllNodes(hasText("登录失败次数过多（约 2 分钟后解锁）")).fetchSemanticsNodes().isNotEmpty() }
        val login = requests.single { it.startsWith("POST /api/v1/auth/login") }
        assert(login.contains("\"username\":\"night\"") && login.contains("\"device_key\""))
    }

    @Test
    fun registerModesFollowThePublicConfig() {
        registerMode = "redeem_only"
        val viewModel = start()
        rule.waitUntil(5000) { viewModel.uiState.value.publicConfig != null }
        rule.onAllNodes(hasText("注册"))[0].performClick()
        rule.waitUntil(5000) { viewModel.uiState.value.captchaId == "c1" }
        rule.onNodeWithText("请输入卡密").assertExists()
        rule.onNodeWithText("获取卡密").assertExists()
        rule.onNodeWithText("激活卡密并注册").assertExists()
        assertEquals(1, requests.count { it.startsWith("GET /api/v1/auth/captcha") })
    }

    @Test
    fun closedRegistrationShowsOnlyTheNoticeAndNoCaptcha() {
        registerMode = "closed"
        val viewModel = start()
        rule.waitUntil(5000) { viewModel.uiState.value.publicConfig != null }
        rule.onAllNodes(hasText("注册"))[0].performClick()
        rule.onNodeWithText("当前已暂停新注册").assertExists()
        rule.onNodeWithText("qq 123").assertExists()
        rule.onNodeWithText("返回登录").performScrollTo().performClick()
        rule.onNodeWithText("请输入用户名").assertExists()
        assertEquals(0, requests.count { it.startsWith("GET /api/v1/auth/captcha") })
    }
}
