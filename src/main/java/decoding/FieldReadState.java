/*
 * Wraps a D4.s_2 reader built for one descriptor, passing it a bound reference to this object's
 * readIfAbsent callback. The ignoreAbsent field starts false.
 */
package decoding;

import A.I_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FieldReadState {
    public final D4.s_2 reader;
    public boolean ignoreAbsent;

    public FieldReadState(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        this.reader = new D4.s_2(serialDescriptor, new I_2(2, this, FieldReadState.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 2));
    }
}
