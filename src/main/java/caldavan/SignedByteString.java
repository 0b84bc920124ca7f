package caldavan;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

/**
 * Same as UnsignedByteString, except that the base constructor gets true.
 */
public final class SignedByteString extends SPHINCSKeyParameters {
    public final byte[] bytes;

    public SignedByteString(String treeDigest, byte[] keyData) {
        super(true, treeDigest);
        this.bytes = Arrays.clone(keyData);
    }
}
