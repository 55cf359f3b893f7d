/*
 * Static wrappers, so Java callers can reach kotlinx's JsonElement extension properties.
 */
package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** kotlinx's JsonElement accessors under the app's names: jsonPrimitive, jsonObject, longOrNull. */
object JsonHelper {
    @JvmStatic fun asPrimitive(element: JsonElement) = element.jsonPrimitive

    @JvmStatic fun asObject(element: JsonElement) = element.jsonObject

    /**
     * Yields null when the content is not an integer that fits a Long, e.g. "1.5".
     */
    @JvmStatic fun toLong(primitive: JsonPrimitive) = primitive.longOrNull
}
