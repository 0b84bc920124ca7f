package com.dalvifen.sleep.player;

import Y3.Q_2;

import Y3.f_2;

import com.dalvifen.sleep.data.remote.SessionEvent;

import w3.z_2;

/**
 * Collects three flows chosen by kind: 0 equalizer toggle, 1 sleep timer state, anything else
 * session events.
 */
public final class PlayerEventHandler implements  f_2 {
  public final int kind;
  public final PlaybackController owner;


      @Override
      public final Object a(Object value, A3.d_2 continuation) {
        boolean enabled;
        SleepTimerState state;

        switch (this.kind) {
            case 0:
              enabled = ((Boolean) value).booleanValue();
              // The processor is switched before the UI state, so the flag shown never runs ahead
              // of the audio.
              owner.replayGainProcessor.setEqualizerEnabled(enabled);


                  Q_2 equalizerFlow = owner.state;
                  Object previous;

                  // Repeats until j returns true, rebuilding the copy from the latest value each
                  // pass.
                  do {
                    previous = equalizerFlow.getValue();
              } while (!equalizerFlow.j(previous, PlayerUiState.copyWith((PlayerUiState) previous, null, 0, null, false, false, 0L, 0L, null, enabled, null, false, null, 3839)));

                  return z_2.a;
            case 1:
                   state = (SleepTimerState) value;

                Q_2 timerFlow = owner.state;

                  Object previousTimer; PlayerUiState updated;
                  do {
                      previousTimer = timerFlow.getValue();
                      // 3583 clears only bit 9, matching state as the tenth value argument.
                      updated = PlayerUiState.copyWith((PlayerUiState) previousTimer, null, 0, null, false, false, 0L, 0L, null, false, state, false, null, 3583);

                  }while (!timerFlow.j(previousTimer, updated));

                  return z_2.a;



            default:
                // Only DeviceKicked clears playback; other session events are ignored.
                if (value instanceof SessionEvent.DeviceKicked) {
                owner.clearPlayback();
            }

            return z_2.a;
        }
    }

    public PlayerEventHandler(PlaybackController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
