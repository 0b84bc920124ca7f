/*
 * Holds a SPHINCS private key as raw bytes together with its tree digest name, in the form of
 * Bouncy Castle key parameters.
 */
package caldavan;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

/**
 * Same as SphincsPublicKeyParams, except that the base constructor gets true.
 */
public final class SphincsPrivateKeyParams extends SPHINCSKeyParameters {
    public final byte[] keyData;

    public SphincsPrivateKeyParams(String treeDigest, byte[] keyData) {
        // true marks these parameters as private for code that checks the base class's private
        // flag.
        super(true, treeDigest);
        // Copies the array, so later writes to the caller's buffer don't change the stored key.
        this.keyData = Arrays.clone(keyData);
    }
}
