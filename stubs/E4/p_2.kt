package E4

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Stands for kotlinx.serialization.json.Json under the name E4.p_2 (c = encodeToString); see E4.c_2. */
abstract class p_2(real: Json) : c_2(real) {
    @Suppress("UNCHECKED_CAST")
    fun c(serializer: SerializationStrategy<*>, value: Any?): String = real.encodeToString(serializer as SerializationStrategy<Any?>, value)
}
