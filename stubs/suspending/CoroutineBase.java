package suspending;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name suspending.CoroutineBase; the logic is in X3.SuspendLambda. */
public abstract class CoroutineBase extends X3.SuspendLambda {
    public CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
