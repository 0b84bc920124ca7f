// Library-name replacement: media.exif.SeekableByteOrderedDataInputStream is exifinterface's class of that name,
// which the library keeps package-private; it holds one and hands on to it, its dataStream and seek by reflection.
package media.exif

import java.io.DataInputStream
import java.io.InputStream

class SeekableByteOrderedDataInputStream(private val stream: InputStream) {
    @JvmField
    val dataStream = Class.forName("androidx.exifinterface.media.ExifInterface\$ByteOrderedDataInputStream")
        .getDeclaredField("mDataInputStream").apply { isAccessible = true }.get(stream) as DataInputStream

    fun seek(position: Long) {
        stream.javaClass.getMethod("seek", Long::class.java).apply { isAccessible = true }.invoke(stream, position)
    }

    fun read(buffer: ByteArray, offset: Int, length: Int) = stream.read(buffer, offset, length)
}
