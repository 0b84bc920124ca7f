/*
 * Builds the app's shared services from the application object and exposes each as a public final
 * field. Construction order follows the dependencies: the session store and event bus come first,
 * then the HTTP client built from both, the API bound to the stored base URL, the vault DAO and
 * key manager, and the download repository that uses all of them. A provider for the playback
 * service is installed on a static field before the player controller and update manager are
 * created.
 */
package app.container;

import android.content.Context;

import kotlinx.coroutines.Job;

import com.dalvifen.sleep.NocturneApp;
import com.dalvifen.sleep.data.remote.NocturneApi;
import com.dalvifen.sleep.data.remote.NocturneApiKt;
import com.dalvifen.sleep.data.remote.SessionEventBus;
import com.dalvifen.sleep.data.vault.VaultDao;
import com.dalvifen.sleep.data.vault.VaultRepository;
import com.dalvifen.sleep.data.vault.VaultDatabase;
import com.dalvifen.sleep.player.NocturnePlaybackService;
import com.dalvifen.sleep.player.PlayerController;

import okhttp3.OkHttpClient;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import vault.VaultKeyManager;

import com.dalvifen.sleep.data.local.SessionStore;

import app.profile.AppUpdateManager;

public final class AppDependencies {

    public final SessionStore preferences;
    public final SessionEventBus eventBus;
    public final OkHttpClient httpClient;
    public final NocturneApi api;
    public final VaultDao vaultDao;
    public final VaultKeyManager vaultKeyManager;
    public final VaultRepository downloadRepository;
    public final PlayerController playbackController;
    public final AppUpdateManager updateManager;

    public AppDependencies(final NocturneApp context) {
        // Falls back to the passed object when getApplicationContext returns null, so every
        // service below gets a non-null context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A supervisor job keeps one failed child coroutine from cancelling the others in the
        // scope built from it.
        final Job job = SupervisorKt.SupervisorJob(null);
        // A fresh job on the main dispatcher; this scope is handed only to the update manager.
        final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.preferences = new SessionStore(appContext);
        this.eventBus = new SessionEventBus();

        // This client is created once and shared: the API, the download repository, the playback
        // dependencies and the update manager all receive this same instance.
        this.httpClient = NocturneApiKt.createOkHttpClient(preferences, eventBus, false);
        this.api = NocturneApiKt.createNocturneApi(httpClient, preferences.baseUrl());
        this.vaultDao = VaultDatabase.Companion.create(appContext).vaultDao();
        this.vaultKeyManager = new VaultKeyManager();
        this.downloadRepository = new VaultRepository(appContext, vaultDao, preferences, vaultKeyManager, httpClient);
        // The provider uses case 0, which reads six fields of this object each time it is invoked.
        // All six are already assigned above this line, so it must not move earlier.
        NocturnePlaybackService.dependenciesProvider = new DependencyProvider(this, 0);
        this.playbackController = new PlayerController(appContext, preferences, eventBus, api, downloadRepository);
        this.updateManager = new AppUpdateManager(api, httpClient, preferences, appScope);
    }
}
