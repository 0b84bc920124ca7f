package app.home

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.notifications.NotificationsViewModel
import com.dalvifen.sleep.data.remote.createNocturneApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notification centre against a tiny local HTTP server that answers the notification endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var listStatus = 200
    private val requests = mutableListOf<String>()
    private val opened = mutableListOf<Any?>()

    private fun start() {
        server.createContext("/api/v1/notifications") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI.path}"
            val text = when {
                ex.requestURI.path.endsWith("/read") -> """{"id":7,"read":true}"""
                listStatus != 200 -> """{"detail":{"code":"SERVER_ERROR","message":"服务暂不可用"}}"""
                else -> """{"unread_count":1,"items":[{"id":7,"title":"新合集上线","content":"雨夜白噪音","target_collection_id":3}]}"""
            }
            val bytes = text.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (ex.requestURI.path.endsWith("/read")) 200 else listStatus, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val api = createNocturneApi(OkHttpClient(), "http://127.0.0.1:${server.address.port}")
        val viewModel = NotificationsViewModel(api)
        rule.setContent { NotificationScreen(viewModel, {}, { opened += it }, null) }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun tappingANotificationMarksItReadAndOpensItsCollection() {
        start()
        rule.waitUntil(5000) { rule.onAllNodesWithText("新合集上线").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("新合集上线").performClick()
        rule.waitUntil(5000) { requests.any { it == "POST /api/v1/notifications/7/read" } }
        assertEquals(listOf<Any?>(3), opened)
    }

    @Test
    fun aFailedLoadOffersARetry() {
        listStatus = 500
        start()
        rule.waitUntil(5000) { rule.onAllNodesWithText("重试").fetchSemanticsNodes().isNotEmpty() }
        listStatus = 200
        rule.onNodeWithText("重试").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("新合集上线").fetchSemanticsNodes().isNotEmpty() }
    }
}
