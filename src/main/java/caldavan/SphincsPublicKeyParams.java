/*
 * Holds a SPHINCS public key as raw bytes together with its tree digest name, in the form of
 * Bouncy Castle key parameters.
 */
package caldavan;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

/**
 * Same as SphincsPrivateKeyParams, except that the base constructor gets false.
 */
public final class SphincsPublicKeyParams extends SPHINCSKeyParameters {
    public final byte[] keyData;

    public SphincsPublicKeyParams(String treeDigest, byte[] keyData) {
        // false marks these parameters as public for code that checks the base class's private
        // flag.
        super(false, treeDigest);
        // Copies the array, so later writes to the caller's buffer don't change the stored key.
        this.keyData = Arrays.clone(keyData);
    }
}
