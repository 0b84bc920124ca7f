// Library-name replacement: media3 MediaController members under their minified names
// (a addListener, I setRepeatMode, d getMediaItemCount, k isPlaying, c getPlaybackState,
// C getCurrentPosition); each hands on to the real member.
package androidx.media3.session

import androidx.media3.common.Player

fun MediaController.a(listener: Player.Listener) = addListener(listener)

fun MediaController.I(repeatMode: Int) = setRepeatMode(repeatMode)

fun MediaController.d(): Int = mediaItemCount

fun MediaController.k(): Boolean = isPlaying

fun MediaController.c(): Int = playbackState

fun MediaController.C(): Long = currentPosition
