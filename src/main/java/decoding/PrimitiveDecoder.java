/*
 * Presents a single JSON element as input whose only slot is the tag "primitive", which the
 * constructor adds to the inherited tags. elementForTag and getPrimitive both return that element,
 * and decodeElementIndex always reports index 0 for any descriptor.
 */
package decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveDecoder extends ElementDecoder {
    public final kotlinx.serialization.json.JsonElement primitive;

    public PrimitiveDecoder(E4.c_2 json, kotlinx.serialization.json.JsonElement value, String component) {
        super(json, component);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.primitive = value;
        tags.add("primitive");
    }

    @Override
    public final kotlinx.serialization.json.JsonElement elementForTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The comparison is by reference, so only the interned "primitive" literal passes. An
        // equal string built at run time would be rejected.
        if (tag != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return primitive;
    }

    @Override
    public final kotlinx.serialization.json.JsonElement getPrimitive() {
        return primitive;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return 0;
    }
}
