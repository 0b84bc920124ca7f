/*
 * Holds one track's identity, collection, duration, replay gain and access details for playback.
 */
package com.dalvifen.sleep.player

data class PlaybackTrack(
    val id: Int,
    val collectionId: Int,
    val collectionTitle: String,
    val title: String,
    val durationSec: Int,
    val replayGainDb: Float,
    val accessMode: String,
    val previewSeconds: Int?,
    val isFree: Boolean,
)
