// Library-name replacement: kotlinx.serialization.json.b_2 is JsonElement.
package kotlinx.serialization.json

typealias b_2 = JsonElement
