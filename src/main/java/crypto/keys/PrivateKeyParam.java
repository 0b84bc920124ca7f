/*
 * Holds a private-key encoding together with its algorithm tag. The input array is cloned, so
 * later changes to the caller's array do not affect this key. It passes true to the base class,
 * where the public form passes false.
 */
package crypto.keys;

import keyparams.KeyParamsBase;

import org.bouncycastle.util.Arrays;

public final class PrivateKeyParam
    extends KeyParamsBase {
    public final byte[] _encoding;

    public PrivateKeyParam(KeyAlgorithm algorithm, byte[] encoding) {
        super(algorithm, true);

        this._encoding = Arrays.clone(encoding);
    }
}
