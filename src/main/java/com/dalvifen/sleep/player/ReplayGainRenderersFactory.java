/*
 * Supplies ExoPlayer with an audio sink whose processor chain is built around the playback
 * service's ReplayGainAudioProcessor. DefaultRenderersFactory calls buildAudioSink when it creates
 * the audio renderer.
 */
package com.dalvifen.sleep.player;

import android.content.Context;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

import androidx.media3.exoplayer.DefaultRenderersFactory;

import androidx.media3.exoplayer.audio.AudioSink;

public final class ReplayGainRenderersFactory extends DefaultRenderersFactory {
    public ReplayGainRenderersFactory(NocturnePlaybackService context) {
        super(context);
    }

    @Override
    protected final AudioSink buildAudioSink(final Context context, boolean enableFloatOutput, boolean enableAudioOutputPlaybackParams) {
        final DefaultAudioSink.Builder sinkBuilder = new DefaultAudioSink.Builder(context);
        // The field is read when the sink is built, so the service must have assigned it before
        // the player creates its renderers.
        final ReplayGainAudioProcessor audioProcessor = NocturnePlaybackService.audioProcessor;
        // The processor is the service's static field, so every player built here shares one
        // instance.
        sinkBuilder.setAudioProcessorChain(new DefaultAudioSink.DefaultAudioProcessorChain(new ReplayGainAudioProcessor[]{audioProcessor}));

        return sinkBuilder.build();
    }
}
