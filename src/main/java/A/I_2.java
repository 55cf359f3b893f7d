package A;

import decoding.FieldReadState;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The app's function references (R8 group; kind 2 = FieldReadState::readIfAbsent, which the
 * decoder's ElementMarker calls for an element the input lacked): the element may be read as an
 * absent null when it is not optional but nullable, and the state remembers that answer.
 */
public final class I_2 extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public I_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object descriptor, Object index) {
        SerialDescriptor d = (SerialDescriptor) descriptor;
        int i = (Integer) index;
        FieldReadState state = (FieldReadState) getBoundReceiver();
        state.ignoreAbsent = !d.isElementOptional(i) && d.getElementDescriptor(i).isNullable();
        return state.ignoreAbsent;
    }
}
