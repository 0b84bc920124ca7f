package caldavan;

import I6.e_2;

/**
 * Same as SignedByteString, except that the base constructor gets false.
 */
public final class UnsignedByteString extends F6.a_2 {
    public final byte[] bytes;

    public UnsignedByteString(String str, byte[] data) {
        super(str, false);
        this.bytes = e_2.e(data);
    }
}
