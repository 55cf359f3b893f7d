package app.json

import kotlinx.serialization.json.JsonElement

/** A Json (JsonFormat) as the code that only parses JSON trees holds it. */
interface JsonCodec {
    fun parseToJsonElement(string: String): JsonElement
}
