// Library-name replacement: app.ui.transform.G stands for media3 MediaMetadata.Builder; its
// fields a/b/c are title/artist/albumTitle and b(data, type) is setArtworkData.
package app.ui.transform

import androidx.media3.common.MediaMetadata

typealias G = MediaMetadata.Builder

var G.a: CharSequence?
    get() = build().title
    set(value) { setTitle(value) }

var G.b: CharSequence?
    get() = build().artist
    set(value) { setArtist(value) }

var G.c: CharSequence?
    get() = build().albumTitle
    set(value) { setAlbumTitle(value) }

fun G.b(data: ByteArray, pictureType: Int): G = setArtworkData(data, pictureType)
