package media.exif;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * position mirrors where the stream stands; -1 means unknown after a failure, which forces the
 * next read to seek.
 */
public final class MediaDataSourceAdapter extends MediaDataSource {
    public long position;
    public final TrackInfo source;

    public MediaDataSourceAdapter(TrackInfo trackInfo) {
        this.source = trackInfo;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // Reports the size as unknown.
        return -1;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long otherPos = this.position;
            TrackInfo trackInfo = this.source;
            if (otherPos != pos) {
                // When position is known, a target beyond the bytes left ends the read without
                // seeking. For example, at 100 with 20 available, pos 120 returns -1.
                if (otherPos >= 0 && pos >= otherPos + trackInfo.dataStream.available()) {
                    return -1;
                }
                trackInfo.seek(pos);
                this.position = pos;
            }
            // Never asks for more than the stream reports available.
            if (size > trackInfo.dataStream.available()) {
                size = trackInfo.dataStream.available();
            }
            int read = trackInfo.read(buffer, offset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
        }
        // End of stream or an IOException both land here.
        this.position = -1;
        return -1;
    }
}
