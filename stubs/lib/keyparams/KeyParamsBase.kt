// Library-name replacement: keyparams.KeyParamsBase stands for BouncyCastle's PicnicKeyParameters,
// taking the app's copy of PicnicParameters (crypto.keys.KeyAlgorithm) where the library's takes its own.
package keyparams

import crypto.keys.KeyAlgorithm
import org.bouncycastle.crypto.params.AsymmetricKeyParameter

open class KeyParamsBase(@JvmField val parameters: KeyAlgorithm, isPrivate: Boolean) : AsymmetricKeyParameter(isPrivate)
