/*
 * Exposes a seekable byte-ordered stream as an Android MediaDataSource. It tracks the stream's
 * current position so that consecutive readAt calls only seek when the requested position differs.
 * getSize returns -1, which MediaDataSource treats as an unknown size. Any failed read or
 * IOException sets the tracked position to -1.
 */
package media.exif;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaDataSourceAdapter extends MediaDataSource {
    public long position;
    public final SeekableByteOrderedDataInputStream source;

    public MediaDataSourceAdapter(SeekableByteOrderedDataInputStream stream) {
        this.source = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int size) {
        // A zero-length request returns 0 before pos is checked, even when pos is negative.
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long otherPos = this.position;
            SeekableByteOrderedDataInputStream stream = this.source;
            if (otherPos != pos) {
                // When the tracked position is valid, a request at or past its end returns -1
                // without seeking. With position 100 and 50 bytes available, pos 150 returns -1
                // and pos 120 seeks.
                if (otherPos >= 0 && pos >= otherPos + stream.dataStream.available()) {
                    return -1;
                }
                stream.seek(pos);
                this.position = pos;
            }
            // Clamps the request to the bytes available, so a read never asks for more than that.
            if (size > stream.dataStream.available()) {
                size = stream.dataStream.available();
            }
            int read = stream.read(buffer, offset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
        }
        // A position of -1 makes the next call skip the end check and seek to its requested
        // position.
        this.position = -1;
        return -1;
    }
}
