/*
 * Binds deferred actions to one AppDependencies container. Case 0 reads six of the container's
 * fields when invoked and builds a new NocturnePlaybackDependencies from them; the container
 * installs this case on the playback service. Any other case may change the update manager's UI
 * state flow and then returns Unit.
 */
package app.container;

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto;
import com.dalvifen.sleep.player.NocturnePlaybackDependencies;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import app.profile.AppUpdateUiState;

/**
 * Acts as a Function0 whose invoke depends on caseId. 0 builds the playback dependencies from
 * owner. Any other value dismisses an available update in the update manager's state.
 */
public final class DependencyProvider implements Function0 {
    public final int caseId;
    public final AppDependencies owner;

    public DependencyProvider(AppDependencies appDependencies, int caseId) {
        this.caseId = caseId;
        this.owner = appDependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                AppDependencies dependencies = this.owner;
                // Each call creates a new holder from the fields' values at call time, not at
                // construction.
                return new NocturnePlaybackDependencies(dependencies.httpClient, dependencies.preferences, dependencies.downloadRepository, dependencies.vaultKeyManager, dependencies.vaultDao, dependencies.eventBus);
            }
            default: {
                MutableStateFlow state = this.owner.updateManager._uiState;
                AppUpdateUiState current = (AppUpdateUiState) state.getValue();
                AppLatestReleaseDto release = current.getAvailableRelease();
                // Dismisses only when a release is offered, it is not marked forced, and no
                // download is running. Otherwise the state is left as it is and Unit is still
                // returned.
                if (release != null && !release.isForceUpdate() && !current.isDownloading()) {
                    Object value;
                    // Retry until the state is swapped atomically.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, ((AppUpdateUiState) value).copy(null, release.getVersionCode(), ((AppUpdateUiState) value).isChecking(), ((AppUpdateUiState) value).isDownloading(), null, null, ((AppUpdateUiState) value).getReadyApkFile(), ((AppUpdateUiState) value).getStatusMessage())));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
