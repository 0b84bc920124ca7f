// Library-name replacement: c on BouncyCastle's X25519 and X448 key parameters is their private key bytes (data),
// read through getEncoded. Inline, so that no class of this (signed) package is loaded from outside its jar.
package org.bouncycastle.crypto.params

inline val X25519PrivateKeyParameters.c: ByteArray get() = encoded
inline val X25519PublicKeyParameters.c: ByteArray get() = encoded
inline val X448PrivateKeyParameters.c: ByteArray get() = encoded
inline val X448PublicKeyParameters.c: ByteArray get() = encoded
