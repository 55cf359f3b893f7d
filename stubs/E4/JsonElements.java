package E4;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Stands for kotlinx.serialization.json.JsonElementKt under the name E4.JsonElements. */
public final class JsonElements {
    public static JsonObject getJsonObject(JsonElement e) { return JsonElementKt.getJsonObject(e); }

    public static JsonPrimitive getJsonPrimitive(JsonElement e) { return JsonElementKt.getJsonPrimitive(e); }
}
