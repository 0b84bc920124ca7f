/*
 * Reads primitive values from a byte source, counts the bytes it consumes, and decodes multi-byte
 * integers in a selectable byte order that defaults to big-endian. readShort, readUnsignedShort,
 * readInt and readLong assemble the bytes themselves according to byteOrder. readFloat and
 * readDouble go through readInt and readLong, so they follow the same order. Other reads go
 * straight to the wrapped DataInputStream. Mark, reset and skipBytes throw, readLine logs and
 * returns null, and skipFully is the supported way to skip ahead.
 */
package media.exif;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

import text.Strings;

public class ByteOrderDataInput extends InputStream implements DataInput {
    /**
     * byteOrder is compared by reference with these two constants. A null order matches neither,
     * so the multi-byte reads throw IOException("Invalid byte order: null").
     */
    public static final ByteOrder LITTLE_ENDIAN_ORDER = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder BIG_ENDIAN_ORDER = ByteOrder.BIG_ENDIAN;
    public final DataInputStream dataStream;
    /**
     * Most methods add to this count before reading. A read that then fails with EOFException
     * still counts, so readInt adds 4 even when it throws.
     */
    public int bytesRead;
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    /**
     * Allocated on first need at 8192 bytes and reused by later skipFully calls.
     */
    public byte[] skipBuffer;

    public ByteOrderDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderDataInput(InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderDataInput(InputStream inputStream, ByteOrder byteOrder) {
        this.dataStream = new DataInputStream(inputStream);
        this.dataStream.mark(0);
        this.bytesRead = 0;
        this.byteOrder = byteOrder;
    }

    @Override
    public final int read() throws IOException {
        // Counted even when the stream returns -1 at its end.
        this.bytesRead++;
        return this.dataStream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = this.dataStream.read(buffer, offset, length);
        // Uses max with 0, so an end-of-stream result of -1 never lowers the count.
        this.bytesRead += Math.max(result, 0);
        return result;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.bytesRead++;
        return this.dataStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.bytesRead++;
        // Reads the raw value so that -1 becomes an EOFException instead of being returned as a
        // byte.
        int ch = this.dataStream.read();
        if (ch >= 0) {
            return (byte) ch;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.bytesRead += 2;
        return this.dataStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        // The full length is counted before reading. If readFully fails part-way, the count is
        // larger than the bytes actually consumed.
        this.bytesRead += buffer.length;
        this.dataStream.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int count) throws IOException {
        this.bytesRead += count;
        this.dataStream.readFully(buffer, offset, count);
    }

    @Override
    public final int readInt() throws IOException {
        this.bytesRead += 4;
        InputStream inputStream = this.dataStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        // Each byte read is 0 to 255 or -1 at end of stream, so the OR is negative only when at
        // least one read hit the end. Bytes 01 02 03 04 give 0x01020304 in big-endian order and
        // 0x04030201 in little-endian order.
        if ((ch1 | ch2 | ch3 | ch4) >= 0) {
            if (this.byteOrder == LITTLE_ENDIAN_ORDER) {
                return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1;
            }
            if (this.byteOrder == BIG_ENDIAN_ORDER) {
                return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.bytesRead += 8;
        InputStream inputStream = this.dataStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        int ch5 = inputStream.read();
        int ch6 = inputStream.read();
        int ch7 = inputStream.read();
        int ch8 = inputStream.read();
        // Each value is widened to long before shifting, so shifts of 32 and more do not wrap in
        // int arithmetic. Bytes 01 through 08 read big-endian give 0x0102030405060708.
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) >= 0) {
            if (this.byteOrder == LITTLE_ENDIAN_ORDER) {
                return (((long) ch8) << 56) + (((long) ch7) << 48) + (((long) ch6) << 40) + (((long) ch5) << 32) + (((long) ch4) << 24) + (((long) ch3) << 16) + (((long) ch2) << 8) + ((long) ch1);
            }
            if (this.byteOrder == BIG_ENDIAN_ORDER) {
                return (((long) ch1) << 56) + (((long) ch2) << 48) + (((long) ch3) << 40) + (((long) ch4) << 32) + (((long) ch5) << 24) + (((long) ch6) << 16) + (((long) ch7) << 8) + ((long) ch8);
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final short readShort() throws IOException {
        this.bytesRead += 2;
        InputStream inputStream = this.dataStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        if ((ch1 | ch2) >= 0) {
            if (this.byteOrder == LITTLE_ENDIAN_ORDER) {
                // The cast truncates to signed 16 bits. Bytes 34 12 give 0x1234 in little-endian
                // order, and FF FF gives -1 in either order.
                return (short) (ch1 + (ch2 << 8));
            }
            if (this.byteOrder == BIG_ENDIAN_ORDER) {
                return (short) ((ch1 << 8) + ch2);
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final String readUTF() throws IOException {
        this.bytesRead += 2;
        return this.dataStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.bytesRead++;
        return this.dataStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.bytesRead += 2;
        InputStream dataInputStream = this.dataStream;
        int ch1 = dataInputStream.read();
        int ch2 = dataInputStream.read();
        if ((ch1 | ch2) >= 0) {
            if (this.byteOrder == LITTLE_ENDIAN_ORDER) {
                // No cast is applied, so the result stays in 0 to 65535. FF FF gives 65535, and 34
                // 12 gives 0x1234 in little-endian order.
                return (ch2 << 8) + ch1;
            }
            if (this.byteOrder == BIG_ENDIAN_ORDER) {
                return (ch1 << 8) + ch2;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final int skipBytes(int skipped) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final int available() throws IOException {
        return this.dataStream.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    public final void skipFully(int byteCount) throws IOException {
        int totalSkipped = 0;
        while (totalSkipped < byteCount) {
            DataInputStream inputStream = this.dataStream;
            // skip may return fewer bytes than requested, or 0, so the loop keeps asking for the
            // remainder.
            int skipped = (int) inputStream.skip((long) (byteCount - totalSkipped));
            if (skipped <= 0) {
                // Fall back to reading into a scratch buffer when skip makes no progress.
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                int remaining = byteCount - totalSkipped;
                // Each fallback read takes at most 8192 bytes. Skipping 20000 bytes where skip
                // returns 0 every time reads 8192, then 8192, then 3616.
                skipped = inputStream.read(this.skipBuffer, 0, Math.min(8192, remaining));
                if (skipped == -1) {
                    // Throws before bytesRead is updated, so a failed skip adds nothing to the
                    // count.
                    throw new EOFException(Strings.concat("Reached EOF while skipping ", byteCount, " bytes."));
                }
            }
            totalSkipped += skipped;
        }
        this.bytesRead += totalSkipped;
    }
}
