package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

/** kotlinx's JsonElementSerializer under the app's name. */
public final class JsonElementKey {
    public static final KSerializer INSTANCE = JsonElement.Companion.serializer();
}
