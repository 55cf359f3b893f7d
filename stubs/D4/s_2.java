package D4;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

/** Stands for kotlinx.serialization.internal.ElementMarker; wraps the real one. */
public final class s_2 {
    public final ElementMarker real;

    public s_2(SerialDescriptor descriptor, Function2 readIfAbsent) {
        real = new ElementMarker(descriptor, readIfAbsent);
    }
}
