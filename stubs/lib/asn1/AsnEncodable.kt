// Library-name replacement: asn1.AsnEncodable is BouncyCastle's ASN1Encodable (toPrimitive = toASN1Primitive).
package asn1

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Primitive

typealias AsnEncodable = ASN1Encodable

fun AsnEncodable.toPrimitive(): ASN1Primitive = toASN1Primitive()
