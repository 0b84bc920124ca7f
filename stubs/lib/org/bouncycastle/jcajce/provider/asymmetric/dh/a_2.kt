// Stand-in for an unidentified library helper: org.bouncycastle.jcajce.provider.asymmetric.dh.a_2.r(key) is what
// CryptoAdapter's agreement kinds other than X25519 and X448 call on the public key before they fail; as in
// XDHUnifiedAgreement.calculateAgreement, it takes the key as XDHUPublicParameters.
package org.bouncycastle.jcajce.provider.asymmetric.dh

import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.params.XDHUPublicParameters

object a_2 {
    @JvmStatic fun r(key: CipherParameters?) = key as XDHUPublicParameters?
}
