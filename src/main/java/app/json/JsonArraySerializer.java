/*
 * Converts JsonArray values to and from the list form produced by the list serializer over
 * JsonElementKey. Decoding calls b_2.p on the decoder, reads the list and wraps it in a new
 * JsonArray. Encoding calls b_2.o on the encoder, then writes the array itself as the list. Both
 * paths build a fresh list serializer on each call, and the descriptor is the shared
 * JsonArrayDescriptor instance.
 */
package app.json;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import serializers.CollectionSerializers;

public final class JsonArraySerializer implements KSerializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // This call on the decoder comes before any data is read from it.
        android.support.v4.media.session.b_2.p(decoder);
        // The decoded list is wrapped, not copied element by element, so the JsonArray holds
        // exactly what the list serializer produced.
        return new JsonArray((List) CollectionSerializers.listSerializer(JsonElementKey.INSTANCE).deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes first, so a non-JsonArray value fails with ClassCastException, while a
        // null passes the cast and is then rejected by the value check.
        JsonArray jsonArray = (JsonArray) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        android.support.v4.media.session.b_2.o(encoder);
        // A JsonArray is passed directly as the list to encode, so its elements are written in
        // list order.
        CollectionSerializers.listSerializer(JsonElementKey.INSTANCE).serialize(encoder, jsonArray);
    }
}
