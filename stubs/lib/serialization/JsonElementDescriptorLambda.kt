// Stand-in for private library lambdas: serialization.JsonElementDescriptorLambda(kind) are the lambdas of
// kotlinx.serialization.json's JsonElementSerializer that give the descriptor of each JsonElement kind
// (5 JsonPrimitive, 6 JsonNull, 7 JsonLiteral, 8 JsonObject, 9 JsonArray). JsonLiteral's serializer is private,
// so its descriptor is taken from JsonElement's own.
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonElementDescriptorLambda(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        5 -> JsonPrimitive.serializer().descriptor
        6 -> JsonNull.serializer().descriptor
        7 -> JsonElement.serializer().descriptor.getElementDescriptor(2)
        8 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
