// Stand-in for private library lambdas: H2.c_2(kind) are kotlinx.serialization.json's lambdas that give the
// descriptor of each JsonElement kind (5 JsonPrimitive, 6 JsonNull, 7 JsonLiteral, 8 JsonObject, 9 JsonArray).
// JsonLiteral's serializer is private, so its descriptor is taken from JsonElement's own.
package H2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class c_2(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        5 -> JsonPrimitive.serializer().descriptor
        6 -> JsonNull.serializer().descriptor
        7 -> JsonElement.serializer().descriptor.getElementDescriptor(2)
        8 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
