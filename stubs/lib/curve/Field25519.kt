// Library-name replacement: curve.Field25519 is BouncyCastle's X25519Field.
package curve

typealias Field25519 = org.bouncycastle.math.ec.rfc7748.X25519Field
