/*
 * Maps an element index to the descriptor of one JsonElement kind. It has the () ->
 * SerialDescriptor shape that DeferredDescriptor takes, so the lookup can wait until first use.
 */
package app.json

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptors of JsonElement's five kinds, in JsonLambda's element order (index 0 to 4). */
class ElementDescriptorSupplier(private val index: Int) : () -> SerialDescriptor {
    /**
     * Every index outside 0 to 3, including negatives, falls to the array descriptor; no index is
     * rejected.
     */
    override fun invoke(): SerialDescriptor = when (index) {
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        // Index 2 gets a descriptor built here: a STRING primitive under the JsonLiteral serial
        // name.
        2 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        3 -> JsonObject.serializer().descriptor
        else -> JsonArraySerializer.DESCRIPTOR
    }
}
