/*
 * Reads values out of parsed JSON trees by following a path of keys. walkJsonPath does the
 * walking, and the two getters convert its result: getJsonArray turns a miss into an empty
 * JsonArray, and getJsonPrimitiveContent returns a primitive's content or null. child is a one-key
 * shortcut, and json exposes the lazily created jsonFormat under the type callers use.
 */
package app.player;

import collections.EmptyItems;
import collections.Lists;
import descriptors.Descriptor;
import app.json.JsonLambda;
import jsonsupport.JsonSupport;
import app.json.PlaybackState;
import lazyinit.LazyValues;

import java.util.Arrays;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonPathKt {
    public static final PlaybackState jsonFormat = LazyValues.create(new JsonLambda(27));

    /**
     * Never returns null, so callers can iterate the result directly; a missing path and a
     * non-array value both yield an empty array.
     */
    public static final JsonArray getJsonArray(JsonElement element, Object... objArr) {
        JsonElement found = walkJsonPath(element, Arrays.copyOf(objArr, objArr.length));
        JsonArray jsonArray = found instanceof JsonArray ? (JsonArray) found : null;
        return jsonArray == null ? new JsonArray(EmptyItems.INSTANCE) : jsonArray;
    }

    public static final String getJsonPrimitiveContent(JsonElement element, Object... objArr) {
        JsonElement found = walkJsonPath(element, Arrays.copyOf(objArr, objArr.length));
        JsonPrimitive primitive = found instanceof JsonPrimitive ? (JsonPrimitive) found : null;
        if (primitive != null) {
            Descriptor descriptor = JsonSupport.ELEMENT_DESCRIPTOR;
            // A JSON null is also a JsonPrimitive, so it is caught here to return null rather than
            // its content text.
            if (primitive instanceof JsonNull) {
                return null;
            }
            return primitive.getContent();
        }
        return null;
    }

    // String keys index into objects, Integer keys into arrays; any miss yields null.
    public static final JsonElement walkJsonPath(JsonElement element, Object... objArr) {
        for (Object obj : objArr) {
            if (obj instanceof String) {
                JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
                element = jsonObject != null ? (JsonElement) jsonObject.get(obj) : null;
            } else if (obj instanceof Integer) {
                JsonArray jsonArray = element instanceof JsonArray ? (JsonArray) element : null;
                element = jsonArray != null ? (JsonElement) Lists.getOrNull(((Number) obj).intValue(), jsonArray) : null;
            } else {
                element = null;
            }
            if (element == null) {
                return null;
            }
        }
        // With no keys the input element is returned unchanged; for {"a":[{"b":1}]} the path "a",
        // 0, "b" yields the primitive 1.
        return element;
    }

    // The names the callers use.
    public static final app.json.JsonFormat json = (app.json.JsonFormat) jsonFormat;

    public static JsonElement child(JsonElement element, String key) {
        return walkJsonPath(element, key);
    }
}
