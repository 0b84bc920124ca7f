// Library-name replacement: asn1.DataOutputWriter(8, out) is BouncyCastle's DER sub-stream (ASN1OutputStream's
// getDERSubStream, a package-private DEROutputStream), made through ASN1OutputStream.create; 8 is R8's class id.
package asn1

import java.io.OutputStream
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1OutputStream

typealias DataOutputWriter = ASN1OutputStream

fun DataOutputWriter(classId: Int, out: OutputStream): DataOutputWriter = ASN1OutputStream.create(out, ASN1Encoding.DER)
