/*
 * Holds a public-key encoding together with its algorithm tag. The input array is cloned, so later
 * changes to the caller's array do not affect this key. It passes false to the base class, where
 * the private form passes true.
 */
package crypto.keys;

import keyparams.KeyParamsBase;

import org.bouncycastle.util.Arrays;

public final class PublicKeyParam
    extends KeyParamsBase {
    public final byte[] _encoding;

    public PublicKeyParam(KeyAlgorithm algorithm, byte[] encoding) {
        super(algorithm, false);

        this._encoding = Arrays.clone(encoding);
    }
}
