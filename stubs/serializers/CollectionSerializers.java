package serializers;

import kotlinx.serialization.KSerializer;

/** Stands for kotlinx.serialization.builtins.BuiltinSerializersKt's ListSerializer (listSerializer). */
public final class CollectionSerializers {
    public static D4.c_2 listSerializer(KSerializer element) {
        return new D4.c_2(element);
    }
}
