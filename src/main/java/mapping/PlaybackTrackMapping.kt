package mapping

import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.player.PlaybackTrack

/**
 * The player's queue item for a track of the server. The track's own collection id and title win;
 * [collectionId] and [collectionTitle] fill in when the server leaves them out (a collection's own
 * track list).
 */
fun TrackDto.toPlaybackTrack(collectionId: Int, collectionTitle: String): PlaybackTrack = PlaybackTrack(
    id = id,
    collectionId = this.collectionId ?: collectionId,
    collectionTitle = this.collectionTitle ?: collectionTitle,
    title = title,
    durationSec = durationSec,
    replayGainDb = replayGainDb ?: 0f,
    accessMode = accessMode,
    previewSeconds = previewSeconds,
    isFree = isFree,
)
