package app.sleep.ui2;

import L.b0_2;

import V3.h0_2;

import Y3.Q_2;

/**
 * Kind 0 cancels the sleep timer, and any other kind switches it to end-of-track. Both set the
 * visible state to false.
 */
public final class PlaybackStopAction implements K3.a_2 {
    public final com.dalvifen.sleep.player.PlaybackController $controller;
    public final b0_2 $visibleState$delegate;

    public final int kind;

    public PlaybackStopAction(com.dalvifen.sleep.player.PlaybackController controller, b0_2 state, int kind) {
        this.kind = kind;
        this.$controller = controller;
        this.$visibleState$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.$controller.sleepTimer.cancel();
                b0_2 state = this.$visibleState$delegate;
                app.player.PlayerUtils.setFlag(state, false);
                return w3.z_2.a;
            }
            default: {
                com.dalvifen.sleep.player.PlaybackController playbackController = this.$controller;
                b0_2 state2 = this.$visibleState$delegate;
                com.dalvifen.sleep.player.SleepTimer sleepTimer = playbackController.sleepTimer;
                h0_2 previousJob;
                // Switch the timer to "stop at end of track" and drop any running countdown.
                synchronized (sleepTimer.lock) {
                    previousJob = sleepTimer.timerJob;
                    sleepTimer.timerJob = null;
                    sleepTimer.generation += 1L;
                    Q_2 stateFlow = sleepTimer.stateFlow;
                    com.dalvifen.sleep.player.SleepTimerState endOfTrack = new com.dalvifen.sleep.player.SleepTimerState(com.dalvifen.sleep.player.SleepTimerMode.END_OF_TRACK,
                            0, 1.0f);
                    // The published state is END_OF_TRACK, with 0 and 1.0f as its other values.
                    stateFlow.l(null, endOfTrack);
                }
                // The previous job is handled only after the lock is released. When no job was
                // running, nothing is called.
                if (previousJob != null) {
                    previousJob.f(null);
                }
                // Volume is set to 1.0 after the mode change and before the state is hidden.
                sleepTimer.player.setVolume(1.0f);
                state2.setValue(Boolean.FALSE);
                return w3.z_2.a;
            }
        }
    }
}
