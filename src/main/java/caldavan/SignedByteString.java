package caldavan;

import I6.e_2;

/**
 * Same as UnsignedByteString, except that the base constructor gets true.
 */
public final class SignedByteString extends F6.a_2 {
    public final byte[] bytes;

    public SignedByteString(String str, byte[] data) {
        super(str, true);
        this.bytes = e_2.e(data);
    }
}
