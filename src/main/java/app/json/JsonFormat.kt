package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.json.Json as RealJson

/**
 * The app's copy of kotlinx's Json: the real Json is built from this configuration and module,
 * and E4.c_2 hands decoding, encoding and parsing on to it. E4.b_2 is its one implementation.
 */
abstract class JsonFormat(configuration: JsonConfiguration, serializersModule: SerializersModule) :
    E4.p_2(realJson(configuration, serializersModule)), E4.JsonCodec, JsonCodec, PlaybackState

@OptIn(ExperimentalSerializationApi::class)
private fun realJson(c: JsonConfiguration, module: SerializersModule) = RealJson {
    encodeDefaults = c.encodeDefaults
    ignoreUnknownKeys = c.ignoreUnknownKeys
    prettyPrint = c.prettyPrint
    explicitNulls = c.explicitNulls
    if (c.prettyPrint) prettyPrintIndent = c.prettyPrintIndent
    coerceInputValues = c.coerceInputValues
    classDiscriminator = c.classDiscriminator
    useAlternativeNames = c.useAlternativeNames
    classDiscriminatorMode = kotlinx.serialization.json.ClassDiscriminatorMode.valueOf(c.classDiscriminatorMode.name)
    serializersModule = module
}
