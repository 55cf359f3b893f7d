package E4;

import kotlinx.serialization.json.JsonElement;

/** Stands for kotlinx.serialization.json.Json under the name E4.JsonCodec; app.json.JsonFormat implements it through E4.c_2. */
public interface JsonCodec {
    JsonElement parseToJsonElement(String string);
}
