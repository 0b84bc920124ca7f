// Library-name replacement: org.bouncycastle.crypto.params.g0_2 is BouncyCastle's XDHUPrivateParameters.
package org.bouncycastle.crypto.params

typealias g0_2 = XDHUPrivateParameters
