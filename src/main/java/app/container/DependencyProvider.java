package app.container;

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto;
import com.dalvifen.sleep.player.NocturnePlaybackDependencies;

import core.VoidResult;

import flow.StateStore;

import functions.ContentSlot;

import app.profile.AppUpdateUiState;

/**
 * Acts as a ContentSlot whose invoke depends on caseId. 0 builds the playback dependencies from
 * owner. Any other value dismisses an available update in the syncer state.
 */
public final class DependencyProvider implements ContentSlot {
    public final int caseId;
    public final AppDependencies owner;

    public DependencyProvider(AppDependencies appDependencies, int n) {
        this.caseId = n;
        this.owner = appDependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                AppDependencies dependencies = this.owner;
                return new NocturnePlaybackDependencies(dependencies.httpClient, dependencies.preferences, dependencies.downloadRepository, dependencies.sessionState, dependencies.vaultDao, dependencies.eventBus);
            }
            default: {
                StateStore state = this.owner.syncer.state;
                AppUpdateUiState current = (AppUpdateUiState) state.getValue();
                AppLatestReleaseDto release = current.availableRelease;
                // Only a release that is not forced, with no download in progress, is dismissed.
                // Forced updates stay pending.
                if (release != null && !release.isForceUpdate() && !current.isDownloading) {
                    Object value;
                    // Retry until the state is swapped atomically.
                    do {
                        // Re-read on every attempt so a concurrent state change is copied, not
                        // overwritten.
                        value = state.getValue();
                    } while (!state.compareAndSet(value, AppUpdateUiState.copy$default((AppUpdateUiState) value, null, release.getVersionCode(), false, false, null, null, null, null, 0xCC)));
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
