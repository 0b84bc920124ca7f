/*
 * Base class for the Robolectric UI tests. Each subclass launches MainActivity into scenario and
 * uses the same app component as the activity, so the store and API here see what the UI does.
 * Every test instance starts a fresh NocturneServer, which reseed may replace before launch. After
 * the test, stop closes the activity, the playback connection and the server, in that order. await
 * and gone poll the Compose tree for up to 15 s.
 */
package com.dalvifen.sleep

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.media3.session.MediaController
import androidx.test.core.app.ActivityScenario
import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.server.NocturneServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the UI tests share: MainActivity on NocturneApp against the stand-in server. */
abstract class AppUiTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * This is a var because reseed and some tests replace the server. Its baseUrl must be saved
     * into the store before the app makes its first call.
     */
    protected var server = NocturneServer()
    protected val app = RuntimeEnvironment.getApplication() as NocturneApp
    protected val store = app.component.preferences
    protected lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        // Every test must have assigned scenario by this point, or reading the lateinit property
        // throws.
        scenario.close()
        // The process would end here: release the playback connection so the service and its
        // media session go too.
        MediaController.releaseFuture(app.component.playbackController.controllerFuture)
        // Idling the main looper runs the release work posted above before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** The seeded user signed in through the API: a stored session, as after a login. */
    protected fun signIn() = runBlocking {
        store.saveBaseUrl(server.baseUrl)
        // This uses the app's own API and the store's device key, so the stored session is the one
        // the app itself will send.
        val session = app.component.api.login(LoginRequest("sleeper", "night-owl-42", store.deviceId(), store.deviceKey()))
        store.saveSession(session.accessToken, session.user, session.offlineVoucher)
    }

    /** The stand-in restarted on the seed data with its collections replaced. */
    protected fun reseed(collections: (List<JsonElement>) -> List<JsonElement>) {
        // seed.json is read relative to the working directory. Only its collections array goes
        // through the lambda, and the result is written to a temp file that the new server loads.
        // The old server is stopped here, so reseed must run before launch.
        val seed = Json.parseToJsonElement(File("stubs/server/seed.json").readText()).jsonObject
        val file = File.createTempFile("seed", ".json")
        file.writeText(JsonObject(seed + ("collections" to JsonArray(collections(seed.getValue("collections").jsonArray)))).toString())
        server.stop()
        server = NocturneServer(seedFile = file)
    }

    protected fun await(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    protected fun gone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
}
