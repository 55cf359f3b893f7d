package X3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name X3.c_2: invokeSuspend is l. */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }

    public Object l(Object result) {
        throw new UnsupportedOperationException("invokeSuspend");
    }
}
