package caldavan;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

/**
 * Same as SignedByteString, except that the base constructor gets false.
 */
public final class UnsignedByteString extends SPHINCSKeyParameters {
    public final byte[] bytes;

    public UnsignedByteString(String treeDigest, byte[] keyData) {
        super(false, treeDigest);
        this.bytes = Arrays.clone(keyData);
    }
}
