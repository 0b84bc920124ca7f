/*
 * Runs the real client from createOkHttpClient and createNocturneApi against a local
 * NocturneServer. It logs in, saves the session, then calls getMe, which must return the session's
 * user and report no VIP.
 */
package com.dalvifen.sleep.data.remote

import android.app.Application
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAndMeTest {
    private val server = NocturneServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun loginThenMeReadsTheSignedInUser() = runBlocking {
        val sessionStore = SessionStore(RuntimeEnvironment.getApplication())
        sessionStore.saveBaseUrl(server.baseUrl)
        // The base URL is saved first and read back from the store, so the api targets this
        // server's port.
        val api = createNocturneApi(createOkHttpClient(sessionStore, SessionEventBus(), false), sessionStore.baseUrl())

        val session = api.login(LoginRequest("sleeper", "night-owl-42", sessionStore.deviceId(), "device-key"))
        // Saving the token is what lets getMe pass authentication, since AuthInterceptor reads the
        // token from this store.
        sessionStore.saveSession(session.accessToken, session.user, session.offlineVoucher)
        val me = api.getMe()

        assertEquals("sleeper", me.username)
        assertEquals(session.user.id, me.id)
        assertFalse(me.isVip)
    }
}
