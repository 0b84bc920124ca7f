// Library-name replacement: asn1.StreamWriter(8, out) is BouncyCastle's DL sub-stream (ASN1OutputStream's
// getDLSubStream, a package-private DLOutputStream), made through ASN1OutputStream.create; 8 is R8's class id.
package asn1

import java.io.OutputStream
import org.bouncycastle.asn1.ASN1Encoding
import org.bouncycastle.asn1.ASN1OutputStream

typealias StreamWriter = ASN1OutputStream

fun StreamWriter(classId: Int, out: OutputStream): StreamWriter = ASN1OutputStream.create(out, ASN1Encoding.DL)
