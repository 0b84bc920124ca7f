// Library-name replacement: org.bouncycastle.crypto.l_2 is BouncyCastle's CryptoServicesConstraints.
package org.bouncycastle.crypto

typealias l_2 = CryptoServicesConstraints
