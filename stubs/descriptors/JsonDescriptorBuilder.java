package descriptors;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stands for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (addElement = element); wraps the real one. */
public final class JsonDescriptorBuilder {
    public final ClassSerialDescriptorBuilder real;

    public JsonDescriptorBuilder(ClassSerialDescriptorBuilder real) {
        this.real = real;
    }

    public static void addElement(JsonDescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        builder.real.element(elementName, descriptor, Collections.emptyList(), false);
    }
}
