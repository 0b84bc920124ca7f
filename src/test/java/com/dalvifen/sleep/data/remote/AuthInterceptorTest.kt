/*
 * Runs AuthInterceptor in front of a last interceptor that records the request in seen and answers
 * with a fixed status and body, so no network is used. Each test sets SessionStore state, makes a
 * call, then reads seen or the events collected from SessionEventBus. Robolectric supplies the
 * Context that SessionStore needs.
 */
package com.dalvifen.sleep.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvifen.sleep.data.local.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    private val store = SessionStore(ApplicationProvider.getApplicationContext())
    private val bus = SessionEventBus()
    /**
     * Overwritten by every call, so an assertion sees only the latest request.
     */
    private var seen: Request? = null

    /**
     * Order matters here: AuthInterceptor is added first, so the recording interceptor sees the
     * request after it has been rewritten, and the fixed response passes back through
     * AuthInterceptor.
     */
    private fun client(code: Int, body: String) = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(store, bus))
        .addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody()).build()
        })
        .build()

    /**
     * The host of the default URL never resolves. Only its scheme, host and port are expected to
     * be replaced by the stored base URL, while the path and query stay as they are.
     */
    private fun call(code: Int = 200, body: String = "{}", url: String = "https://unset.invalid/api/v1/auth/me?x=1") =
        client(code, body).newCall(Request.Builder().url(url).build()).execute().close()

    @Test
    fun sendsStoredTokenToStoredBaseUrl() {
        store.saveBaseUrl("http://127.0.0.1:8123")
        store.saveSession("tok", UserSummaryDto(1, "u"), null)
        call()
        assertEquals("http://127.0.0.1:8123/api/v1/auth/me?x=1", seen!!.url.toString())
        assertEquals("Bearer tok", seen!!.header("Authorization"))
        store.clear()
        call()
        // After clear the header is absent altogether, not sent empty.
        assertNull(seen!!.header("Authorization"))
    }

    @Test
    fun deviceKickedBecomesAnEventOnlyWhileSignedIn() {
        val events = mutableListOf<SessionEvent>()
        // Unconfined starts the collector at once, before the first call, so no event is missed.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { bus.events.collect { events += it } }
        val kicked = """{"detail":{"code":"DEVICE_KICKED","message":"kicked"}}"""
        // Signed out, so a DEVICE_KICKED 401 must give no event.
        call(401, kicked)
        store.saveSession("tok", UserSummaryDto(1, "u"), null)
        // Signed in but with a different code, which also gives no event.
        call(401, """{"detail":{"code":"TOKEN_EXPIRED","message":"old"}}""")
        // Only this call, signed in and with DEVICE_KICKED, gives the single expected event, which
        // carries the server's message.
        call(401, kicked)
        job.cancel()
        assertEquals(listOf(SessionEvent.DeviceKicked("kicked")), events)
    }
}
