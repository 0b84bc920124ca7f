package app.library

import android.app.Application
import android.os.Looper
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.PlaylistAddTrackRequest
import com.dalvifen.sleep.data.remote.PlaylistPayloadRequest
import com.dalvifen.sleep.data.remote.SessionEventBus
import com.dalvifen.sleep.data.remote.createNocturneApi
import com.dalvifen.sleep.data.remote.createOkHttpClient
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Moving a track up or down sends the new order and shows what the server keeps; a removed track counts against its own playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistReorderTest {
    private val server = NocturneServer()

    @After
    fun stopServer() = server.stop()

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private suspend fun signedInApi(): NocturneApi {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.saveBaseUrl(server.baseUrl)
        val api = createNocturneApi(createOkHttpClient(store, SessionEventBus()), store.baseUrl())
        val session = api.login(LoginRequest("sleeper", "night-owl-42", store.deviceId(), "device-key"))
        store.saveSession(session.accessToken, session.user, session.offlineVoucher)
        return api
    }

    @Test
    fun moveTrackReordersLocallyAndOnTheServer() = runBlocking {
        val api = signedInApi()
        val playlist = api.createPlaylist(PlaylistPayloadRequest("夜晚"))
        listOf(101, 201, 202).forEach { api.addPlaylistTrack(playlist.id, PlaylistAddTrackRequest(it)) }
        val viewModel = LibraryViewModel(api)
        fun order() = viewModel.uiState.value.activePlaylistDetail?.tracks?.map { it.id }

        viewModel.loadPlaylistDetail(playlist.id)
        settle { order() != null && !viewModel.uiState.value.isLoadingPlaylistDetail }
        viewModel.moveTrack(playlist.id, 0, 5)
        viewModel.moveTrack(playlist.id, 0, 2)
        settle { !viewModel.uiState.value.isMutating && order() == listOf(201, 202, 101) }

        assertEquals(listOf(201, 202, 101), order())
        assertEquals(listOf(201, 202, 101), api.getPlaylistDetail(playlist.id).tracks.map { it.id })
    }

    @Test
    fun removingATrackWhileAnotherPlaylistIsOpenCountsTheEditedOne() = runBlocking {
        val api = signedInApi()
        val edited = api.createPlaylist(PlaylistPayloadRequest("夜晚"))
        listOf(101, 201, 202).forEach { api.addPlaylistTrack(edited.id, PlaylistAddTrackRequest(it)) }
        val open = api.createPlaylist(PlaylistPayloadRequest("午后"))
        api.addPlaylistTrack(open.id, PlaylistAddTrackRequest(301))
        val viewModel = LibraryViewModel(api)
        fun count(id: Int) = viewModel.uiState.value.playlists.firstOrNull { it.id == id }?.trackCount

        viewModel.loadPlaylists()
        viewModel.loadPlaylistDetail(open.id)
        settle { count(edited.id) == 3 && viewModel.uiState.value.activePlaylistDetail != null }
        viewModel.removePlaylistTrack(edited.id, 101)

        assertEquals(2, count(edited.id))
        assertEquals(1, count(open.id))
    }
}
