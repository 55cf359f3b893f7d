package E4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement

/**
 * Stands for kotlinx.serialization.json.Json (a = configuration, b = decodeFromString with the
 * string first, d = parseToJsonElement); wraps the real Json. E4.p_2 and app.json.JsonFormat extend it.
 */
abstract class c_2(@JvmField val real: Json) {
    @JvmField val a: JsonConfiguration = real.configuration

    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T = real.decodeFromString(deserializer, string)

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = real.encodeToString(serializer, value)

    fun parseToJsonElement(string: String): JsonElement = real.parseToJsonElement(string)

    fun b(string: String, deserializer: DeserializationStrategy<*>): Any? = real.decodeFromString(deserializer, string)

    fun d(string: String): JsonElement = real.parseToJsonElement(string)
}
