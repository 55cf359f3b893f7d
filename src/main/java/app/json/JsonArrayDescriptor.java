/*
 * A descriptor for JSON arrays that answers most queries with fixed values and defers only element
 * lookup to a list descriptor built over JsonElementKey. It reports one element, a LIST kind, no
 * annotations, no optional elements and non-nullability, and names element n by its decimal index.
 * Several methods call the delegate and then discard the result, returning their own constant. The
 * serial name is fixed, whatever the delegate reports. JsonArraySerializer exposes the shared
 * INSTANCE as its descriptor.
 */
package app.json;

import java.util.List;

import builtins.JsonDescriptorTable;
import kotlin.collections.EmptyList;
import descriptors.JsonElementKind;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import serializers.CollectionSerializers;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final JsonDescriptorTable delegate;

    public JsonArrayDescriptor() {
        super();
        // The delegate is built once per descriptor instance, from the list serializer of
        // JsonElementKey.
        delegate = CollectionSerializers.listSerializer(JsonElementKey.INSTANCE).descriptor;
    }

    @Override
    public final String getElementName(int n) {
        // getClass() on the delegate throws NullPointerException if it is null, and the same call
        // recurs in the other fixed-answer methods.
        delegate.getClass();
        // The element name is the index as text, for example 3 gives "3".
        return String.valueOf(n);
    }

    @Override
    public final boolean isNullable() {
        delegate.getClass();
        return false;
    }

    @Override
    public final int getElementIndex(String string) {
        Intrinsics.checkNotNullParameter(string, "name");
        // Name lookup goes to the list descriptor after the null check on name, so its rules for
        // unknown names apply here.
        return delegate.getElementIndex(string);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isInline() {
        delegate.getClass();
        return false;
    }

    @Override
    public final List getElementAnnotations(int n) {
        // The delegate's result is discarded, and every index gets an empty annotation list.
        delegate.getElementAnnotations(n);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int n) {
        return delegate.getElementDescriptor(n);
    }

    @Override
    public final SerialKind getKind() {
        delegate.getClass();
        return JsonElementKind.LIST;
    }

    @Override
    public final boolean isElementOptional(int n) {
        // As with annotations, the delegate is consulted but its answer is ignored, and no element
        // is ever optional.
        delegate.isElementOptional(n);
        return false;
    }

    @Override
    public final List getAnnotations() {
        delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        delegate.getClass();
        // A single element is reported, the one element type that every array entry shares.
        return 1;
    }
}
