package X3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the renamed name X3.i_2:
 * invokeSuspend is l, create(value, completion) is i(completion, value).
 */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }

    /**
     * Unlike the library's abstract invokeSuspend, omitting l still compiles, then throws when
     * resumed.
     */
    public Object l(Object result) {
        throw new UnsupportedOperationException("invokeSuspend");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return i(completion, value);
    }

    public Continuation i(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create");
    }
}
