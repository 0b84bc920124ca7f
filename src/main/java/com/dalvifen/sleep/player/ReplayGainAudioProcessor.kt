/*
 * Scales 16-bit PCM by a replay gain and a fade factor in the Media3 audio chain. The setters
 * clamp both values, and queueInput reads them once per buffer into one linear gain. Each scaled
 * sample then passes a tanh soft limiter that bends peaks toward full scale instead of clipping.
 */
package com.dalvifen.sleep.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.tanh

class ReplayGainAudioProcessor : BaseAudioProcessor() {
    /**
     * Volatile fields let writes from other threads reach the audio thread that calls queueInput.
     * When this flag is false, the track gain is ignored.
     */
    @Volatile
    var equalizerEnabled: Boolean = true

    @Volatile
    var trackGainDb: Float = 0f
        set(value) {
            // Finite values are clamped to ±12 dB, so 20 becomes 12, and NaN or infinity resets to
            // 0 dB.
            field = if (value.isFinite()) {
                value.coerceIn(MIN_GAIN_DB, MAX_GAIN_DB)
            } else {
                0f
            }
        }

    @Volatile
    var fadeMultiplier: Float = 1f
        set(value) {
            field = if (value.isFinite()) {
                value.coerceIn(0f, 1f)
            } else {
                1f
            }
        }

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        // Returning NOT_SET for any other encoding leaves the processor inactive, so those formats
        // bypass it.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            return AudioProcessor.AudioFormat.NOT_SET
        }
        return inputAudioFormat
    }

    fun currentLinearGain(): Float {
        return computeLinearGain(
            equalizerEnabled = equalizerEnabled,
            trackGainDb = trackGainDb,
            fadeMultiplier = fadeMultiplier,
        )
    }


    override fun queueInput(inputBuffer: ByteBuffer) {
        val remainingBytes = inputBuffer.remaining()
        if (remainingBytes == 0) {
            return
        }
        val processingEnabled = equalizerEnabled
        val fade = fadeMultiplier
        val linearGain = computeLinearGain(processingEnabled, trackGainDb, fade)
        val output = replaceOutputBuffer(remainingBytes)
        // Buffers are copied unchanged when processing is off and fade is at least 0.9999, or when
        // the gain is within 1e-5 of unity.
        if ((!processingEnabled && fade >= PASSTHROUGH_FADE_THRESHOLD) ||
            kotlin.math.abs(linearGain - 1f) < UNITY_GAIN_EPSILON
        ) {
            output.put(inputBuffer)
            output.flip()
            return
        }

        val sampleCount = remainingBytes / 2
        repeat(sampleCount) {
            // Samples are little-endian: the low byte is masked to 0..255 and the signed high byte
            // supplies the sign, so bytes 0x00, 0x80 give -32768.
            val low = inputBuffer.get().toInt() and 0xFF
            val high = inputBuffer.get().toInt()
            val sample = (high shl 8) or low
            val processed = softLimitPcm16(sample * linearGain)
            output.put((processed and 0xFF).toByte())
            output.put((processed ushr 8 and 0xFF).toByte())
        }
        // A trailing odd byte is copied through unscaled.
        if ((remainingBytes and 1) != 0) {
            output.put(inputBuffer.get())
        }
        output.flip()
    }

    private fun computeLinearGain(
        equalizerEnabled: Boolean,
        trackGainDb: Float,
        fadeMultiplier: Float,
    ): Float {
        val replayGainLinear = if (equalizerEnabled) {
            // Converts decibels to amplitude: +6 dB gives about 1.995, and -12 dB about 0.251.
            10.0.pow(trackGainDb / 20.0).toFloat()
        } else {
            1f
        }
        return replayGainLinear * fadeMultiplier
    }

    /**
     * Example: a normalized 0.95 gives tanh(0.5) ≈ 0.462, softened 0.946, output about 31005.
     * Anything far past full scale approaches 32767, and values at or below 0.9 are only rounded.
     */
    private fun softLimitPcm16(sample: Float): Int {
        if (!sample.isFinite()) {
            return 0
        }
        val normalized = sample / PCM16_SCALE
        val magnitude = kotlin.math.abs(normalized)
        if (magnitude <= SOFT_KNEE_THRESHOLD) {
            return sample.roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
        }
        val kneeRange = 1f - SOFT_KNEE_THRESHOLD
        val softened = SOFT_KNEE_THRESHOLD + kneeRange * tanh(((magnitude - SOFT_KNEE_THRESHOLD) / kneeRange).toDouble()).toFloat()
        val limitedSample = if (normalized >= 0f) {
            softened * Short.MAX_VALUE
        } else {
            -softened * PCM16_SCALE
        }
        return limitedSample.roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
    }

    private companion object {
        const val MIN_GAIN_DB = -12f
        const val MAX_GAIN_DB = 12f
        const val SOFT_KNEE_THRESHOLD = 0.9f
        const val PCM16_SCALE = 32768f
        const val PASSTHROUGH_FADE_THRESHOLD = 0.9999f
        const val UNITY_GAIN_EPSILON = 1.0e-5f
    }
}

fun ReplayGainAudioProcessor.setTrackGainDb(gainDb: Float) {
    trackGainDb = gainDb
}

fun ReplayGainAudioProcessor.setFadeMultiplier(multiplier: Float) {
    fadeMultiplier = multiplier
}

fun ReplayGainAudioProcessor.setEqualizerEnabled(enabled: Boolean) {
    equalizerEnabled = enabled
}
