package D4;

import builtins.JsonDescriptorTable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stands for the KSerializer that kotlinx.serialization.builtins.ListSerializer(element) returns;
 * wraps the real one and also shows its descriptor as the field descriptor.
 */
public final class c_2 implements KSerializer {
    public final KSerializer real;
    public final JsonDescriptorTable descriptor;

    public c_2(KSerializer element) {
        real = BuiltinSerializersKt.ListSerializer(element);
        descriptor = new JsonDescriptorTable(real.getDescriptor());
    }

    @Override public SerialDescriptor getDescriptor() { return real.getDescriptor(); }

    @Override public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }

    @Override public void serialize(Encoder encoder, Object value) { real.serialize(encoder, value); }
}
