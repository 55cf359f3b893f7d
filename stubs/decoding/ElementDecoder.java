package decoding;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

/**
 * Stands for kotlinx.serialization.json.internal.AbstractJsonTreeDecoder, which is internal: the json,
 * the tag stack and the members decoding.PrimitiveDecoder overrides.
 */
public abstract class ElementDecoder {
    public final E4.c_2 json;
    public final ArrayList<String> tags = new ArrayList<>();

    public ElementDecoder(E4.c_2 json, String polymorphicDiscriminator) {
        this.json = json;
    }

    public abstract JsonElement elementForTag(String tag);

    public abstract JsonElement getPrimitive();

    public abstract int decodeElementIndex(SerialDescriptor descriptor);
}
