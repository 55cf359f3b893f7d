package a;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Stands for kotlinx.serialization.json.JsonElementBuildersKt's put(key, String) and put(key, Number). */
public final class JsonPut {
    public static Object putString(JsonObjectBuilder b, String key, String value) { return JsonElementBuildersKt.put(b, key, value); }

    public static Object putNumber(JsonObjectBuilder b, String key, Number value) { return JsonElementBuildersKt.put(b, key, value); }
}
