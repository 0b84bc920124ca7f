package app.container

import app.profile.AppUpdateManager
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.SessionEvent
import com.dalvifen.sleep.data.vault.VaultRepository
import com.dalvifen.sleep.player.PlayerController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

// The container's fields under the names their readers use.

val AppDependencies.sessionStore: SessionStore get() = preferences

val AppDependencies.okHttpClient: OkHttpClient get() = httpClient

val AppDependencies.imageLoader: OkHttpClient get() = httpClient

internal val AppDependencies.updateManager: AppUpdateManager get() = syncer

val AppDependencies.player: PlayerController get() = playbackController

val AppDependencies.vaultDownloads: VaultRepository get() = downloadRepository

/** The message of each DeviceKicked event of the event bus. */
val AppDependencies.sessionExpiredEvents: Flow<String>
    get() = eventBus.events.filterIsInstance<SessionEvent.DeviceKicked>().map { it.message }
