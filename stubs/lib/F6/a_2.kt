// Library-name replacement: F6.a_2 is BouncyCastle's SPHINCSKeyParameters; the minified constructor
// takes the tree digest first.
package F6

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters

open class a_2(treeDigest: String, isPrivate: Boolean) : SPHINCSKeyParameters(isPrivate, treeDigest)
