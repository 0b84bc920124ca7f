/*
 * A flow collector whose kind picks how each emitted value changes a PlayerController. Kind 0
 * takes a Boolean, hands it to the replay gain processor's equalizer switch and records it in the
 * UI state. Kind 1 records a SleepTimerState in the UI state. Any other kind clears playback on a
 * DeviceKicked session event and ignores everything else. State writes go through compareAndSet
 * loops on the controller's shared _state flow, so a concurrent update is retried rather than
 * overwritten. Every path returns Unit without suspending.
 */
package com.dalvifen.sleep.player;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.FlowCollector;

import com.dalvifen.sleep.data.remote.SessionEvent;

import kotlin.Unit;

public final class PlayerEventHandler implements  FlowCollector<Object> {
  public final int kind;
  public final PlayerController owner;


      @Override
      public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        boolean enabled;
        SleepTimerState state;

        switch (this.kind) {
            case 0:
              enabled = ((Boolean) value).booleanValue();
              // The processor is switched before the state is written, so the UI state records a
              // value that has already been applied.
              owner.replayGainProcessor.setEqualizerEnabled(enabled);


                  MutableStateFlow<PlayerUiState> equalizerFlow = owner._state;
                  PlayerUiState previous;

                  // Repeats until compareAndSet returns true, rebuilding the copy from the latest value each
                  // pass.
                  do {
                    previous = equalizerFlow.getValue();
              } while (!equalizerFlow.compareAndSet(previous, previous.copy(previous.getQueue(), previous.getCurrentIndex(), previous.getCurrentTrack(), previous.isPlaying(), previous.isBuffering(), previous.getPositionMs(), previous.getDurationMs(), previous.getRepeatMode(), enabled, previous.getSleepTimer(), previous.isPlayingOffline(), previous.getErrorMessage())));

                  return Unit.INSTANCE;
            case 1:
                   state = (SleepTimerState) value;

                MutableStateFlow<PlayerUiState> timerFlow = owner._state;

                  PlayerUiState previousTimer; PlayerUiState updated;
                  do {
                      previousTimer = timerFlow.getValue();
                      // Only the sleep timer argument changes; every other field is carried over
                      // from previousTimer.
                      updated = previousTimer.copy(previousTimer.getQueue(), previousTimer.getCurrentIndex(), previousTimer.getCurrentTrack(), previousTimer.isPlaying(), previousTimer.isBuffering(), previousTimer.getPositionMs(), previousTimer.getDurationMs(), previousTimer.getRepeatMode(), previousTimer.getEqualizerEnabled(), state, previousTimer.isPlayingOffline(), previousTimer.getErrorMessage());

                  }while (!timerFlow.compareAndSet(previousTimer, updated));

                  return Unit.INSTANCE;



            default:
                // Other session events fall through with no effect.
                if (value instanceof SessionEvent.DeviceKicked) {
                owner.clearPlayback();
            }

            return Unit.INSTANCE;
        }
    }

    public PlayerEventHandler(PlayerController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
