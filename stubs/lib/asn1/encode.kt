// Library-name replacement: asn1.encode is BouncyCastle ASN1Primitive's encode(out, withTag), which takes an
// ASN1OutputStream and is package-private; CryptoAdapter stands for that stream over its target, so the
// primitive is encoded by reflection onto a real ASN1OutputStream over the same OutputStream.
package asn1

import app.crypto.CryptoAdapter
import java.io.OutputStream
import org.bouncycastle.asn1.ASN1OutputStream
import org.bouncycastle.asn1.ASN1Primitive

/**
 * Each call wraps out.target in a new ASN1OutputStream; an IOException from encoding reaches the
 * caller wrapped in InvocationTargetException.
 */
fun ASN1Primitive.encode(out: CryptoAdapter, withTag: Boolean) {
    ASN1Primitive::class.java.getDeclaredMethod("encode", ASN1OutputStream::class.java, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, ASN1OutputStream.create(out.target as OutputStream), withTag)
}
