/*
 * Runs one of two sleep-timer actions on the controller's SleepTimer and then hides the captured
 * Boolean state. Kind 0 cancels the timer outright. Any other kind leaves the timer in
 * end-of-track mode and replaces any running countdown job.
 */
package app.sleep.ui2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackStopAction implements kotlin.jvm.functions.Function0 {
    public final com.dalvifen.sleep.player.PlayerController $controller;
    public final MutableState $visibleState$delegate;

    /**
     * 0 selects cancel; every other value selects the end-of-track branch.
     */
    public final int kind;

    public PlaybackStopAction(com.dalvifen.sleep.player.PlayerController controller, MutableState state, int kind) {
        this.kind = kind;
        this.$controller = controller;
        this.$visibleState$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.$controller.sleepTimer.cancel();
                app.player.PlayerUtils.setFlag(this.$visibleState$delegate, false);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                com.dalvifen.sleep.player.SleepTimer sleepTimer = this.$controller.sleepTimer;
                Job previousJob;
                // Switch the timer to "stop at end of track" and drop any running countdown.
                synchronized (sleepTimer.lock) {
                    // The job is read and cleared while the lock is held, so the job swap and the
                    // new state form one step for any code that also holds the lock; cancellation
                    // waits until the lock is released.
                    previousJob = sleepTimer.job;
                    sleepTimer.job = null;
                    sleepTimer.generation += 1L;
                    MutableStateFlow stateFlow = sleepTimer.mutableState;
                    com.dalvifen.sleep.player.SleepTimerState endOfTrack = new com.dalvifen.sleep.player.SleepTimerState(com.dalvifen.sleep.player.SleepTimerMode.END_OF_TRACK,
                            0, 1.0f);
                    stateFlow.setValue(endOfTrack);
                }
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // Volume is set to 1.0f only after the lock is released.
                sleepTimer.volume.invoke(1.0f);
                this.$visibleState$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
