package app.content

import android.app.Application
import android.os.Looper
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.SessionEventBus
import com.dalvifen.sleep.data.remote.createNocturneApi
import com.dalvifen.sleep.data.remote.createOkHttpClient
import com.dalvifen.sleep.server.NocturneServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Refresh brings tags with the first page; tag and free-only filters reload the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverFiltersTest {
    private val server = NocturneServer()

    @After
    fun stopServer() = server.stop()

    private fun CollectionsViewModel.settled(): DiscoverUiState {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (uiState.value.isLoading && System.currentTimeMillis() < deadline)
        return uiState.value
    }

    @Test
    fun refreshLoadsTagsAndFiltersNarrowTheList() {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.saveBaseUrl(server.baseUrl)
        val viewModel = CollectionsViewModel(createNocturneApi(createOkHttpClient(store, SessionEventBus()), store.baseUrl()))

        viewModel.refresh()
        val first = viewModel.settled()
        assertEquals(listOf(1, 2, 3, 4), first.tags.map { it.id })
        assertEquals(setOf(1, 2, 3), first.collections.map { it.id }.toSet())
        assertFalse(first.hasMore)

        viewModel.toggleTag(2)
        assertEquals(setOf(1, 2), viewModel.settled().collections.map { it.id }.toSet())
        viewModel.clearTags()
        viewModel.setFreeOnly(true)
        assertEquals(setOf(1, 2), viewModel.settled().collections.map { it.id }.toSet())
    }
}
