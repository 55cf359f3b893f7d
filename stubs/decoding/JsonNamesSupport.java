package decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNamingStrategy;

/** Stands for kotlinx.serialization.json.internal.JsonNamesMapKt's namingStrategy (prepare), which is internal. */
public final class JsonNamesSupport {
    public static JsonNamingStrategy prepare(E4.c_2 json, SerialDescriptor descriptor) {
        return descriptor.getKind() == StructureKind.CLASS.INSTANCE ? json.a.getNamingStrategy() : null;
    }
}
