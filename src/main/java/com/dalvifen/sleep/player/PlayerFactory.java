package com.dalvifen.sleep.player;

import D1.p_2;

import w1.l_2;

import y1.v_2;

public final class PlayerFactory extends l_2 {
    public PlayerFactory(NocturnePlaybackService context) {
        super(context);
    }

    @Override
    public final v_2 a(final NocturnePlaybackService context) {
        final p_2 playerBuilder = new p_2(context);
        final ReplayGainAudioProcessor audioProcessor = NocturnePlaybackService.audioProcessor;
        // The processor is the service's static field, so every player built here shares one
        // instance.
        playerBuilder.c = new o0.d_2((androidx.media3.common.audio.d_2[])new ReplayGainAudioProcessor[]{audioProcessor});

        return playerBuilder.a();
    }
}
