/*
 * Takes a minute count from the UI, starts the controller's sleep timer with that time in seconds,
 * then hides the captured Boolean state. Kind 0 starts a countdown of exactly that length and
 * records it in preferences. Any other kind adds the minutes to what remains of a running
 * countdown.
 */
package app.sleep.ui2;

import androidx.compose.runtime.MutableState;

public final class SleepTimerMinutesHandler implements kotlin.jvm.functions.Function1 {
    public final com.dalvifen.sleep.player.PlayerController $controller;
    public final MutableState $visibleState$delegate;

    /**
     * 0 selects set-and-record; every other value selects the extend branch.
     */
    public final int kind;

    public SleepTimerMinutesHandler(com.dalvifen.sleep.player.PlayerController controller, MutableState state, int kind) {
        this.kind = kind;
        this.$controller = controller;
        this.$visibleState$delegate = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                com.dalvifen.sleep.player.PlayerController playbackController = this.$controller;
                MutableState state = this.$visibleState$delegate;
                int minutes = (Integer) obj;
                com.dalvifen.sleep.data.local.SessionStore settings = playbackController.settings;
                // The preference write is skipped for zero or negative input, so a rejected value
                // is never stored before the exception below.
                if (minutes > 0) {
                    synchronized (settings.getLock()) {
                        settings.getPrefs().edit().putInt("last_sleep_timer_minutes", minutes).apply();
                    }
                }
                com.dalvifen.sleep.player.SleepTimer sleepTimer = playbackController.sleepTimer;
                if (minutes <= 0) {
                    throw new IllegalArgumentException("Sleep timer minutes must be greater than 0, got " + minutes);
                }
                // Example: 15 minutes gives startSleepTimer(900).
                sleepTimer.startSleepTimer(minutes * 60);
                // Reached only after startSleepTimer returns; an exception above leaves the state
                // unchanged.
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                com.dalvifen.sleep.player.PlayerController playbackController = this.$controller;
                MutableState state = this.$visibleState$delegate;
                int minutes = (Integer) obj;
                com.dalvifen.sleep.player.SleepTimer sleepTimer = playbackController.sleepTimer;
                if (minutes <= 0) {
                    throw new IllegalArgumentException("Extra sleep timer minutes must be greater than 0, got " + minutes);
                }
                // Extend a running countdown by the given minutes; otherwise start a fresh one.
                int remaining;
                synchronized (sleepTimer.lock) {
                    com.dalvifen.sleep.player.SleepTimerMode mode = ((com.dalvifen.sleep.player.SleepTimerState) sleepTimer.mutableState.getValue()).getMode();
                    // Stays 0 unless the mode is COUNTDOWN and the stored seconds are not
                    // negative.
                    remaining = 0;
                    if (mode == com.dalvifen.sleep.player.SleepTimerMode.COUNTDOWN) {
                        int seconds = ((com.dalvifen.sleep.player.SleepTimerState) sleepTimer.mutableState.getValue()).getRemainingSec();
                        if (seconds >= 0) {
                            remaining = seconds;
                        }
                    }
                }
                // Example: 10 extra minutes with 300 seconds left gives 600 + 300 = 900; with no
                // countdown running it gives 600.
                sleepTimer.startSleepTimer(minutes * 60 + remaining);
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
