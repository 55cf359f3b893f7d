package E4;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stands for kotlinx.serialization.json.JsonElementKt: a = jsonUnquotedLiteralDescriptor, c = booleanOrNull,
 * d = jsonObject, e = jsonPrimitive, f = long.
 */
public final class j_2 {
    public static final D4.x_2 a = new D4.x_2(JsonElementKt.getJsonUnquotedLiteralDescriptor());

    public static Boolean c(JsonPrimitive p) { return JsonElementKt.getBooleanOrNull(p); }

    public static JsonObject d(JsonElement e) { return JsonElementKt.getJsonObject(e); }

    public static JsonPrimitive e(JsonElement e) { return JsonElementKt.getJsonPrimitive(e); }

    public static long f(JsonPrimitive p) { return JsonElementKt.getLong(p); }
}
