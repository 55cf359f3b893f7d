package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json as RealJson

/**
 * The app's copy of kotlinx's Json { } builder: the builder starts from Json.Default's settings,
 * [builderAction] changes them, and the configuration it gives is built into E4.b_2.
 */
@OptIn(ExperimentalSerializationApi::class)
fun Json(builderAction: (JsonConfigBuilder) -> Unit): JsonFormat {
    val from = RealJson.Default.configuration
    val b = JsonConfigBuilder()
    b.encodeDefaults = from.encodeDefaults
    b.explicitNulls = from.explicitNulls
    b.ignoreUnknownKeys = from.ignoreUnknownKeys
    b.prettyPrint = from.prettyPrint
    b.prettyPrintIndent = from.prettyPrintIndent
    b.coerceInputValues = from.coerceInputValues
    b.classDiscriminator = from.classDiscriminator
    b.classDiscriminatorMode = ClassDiscriminatorMode.valueOf(from.classDiscriminatorMode.name)
    b.useAlternativeNames = from.useAlternativeNames
    b.serializersModule = RealJson.Default.serializersModule
    builderAction(b)
    val configuration = JsonConfiguration(
        b.encodeDefaults, b.ignoreUnknownKeys, b.prettyPrint, b.explicitNulls, b.prettyPrintIndent,
        b.coerceInputValues, b.classDiscriminator, b.useAlternativeNames, b.classDiscriminatorMode,
    )
    return E4.b_2(configuration, b.serializersModule)
}
