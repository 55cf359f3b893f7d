package jsonsupport;

import descriptors.Descriptor;
import kotlinx.serialization.json.JsonElementKt;

/** Stands for kotlinx.serialization.json.JsonElementKt's jsonUnquotedLiteralDescriptor (ELEMENT_DESCRIPTOR). */
public final class JsonSupport {
    public static final Descriptor ELEMENT_DESCRIPTOR = new Descriptor(JsonElementKt.getJsonUnquotedLiteralDescriptor());
}
