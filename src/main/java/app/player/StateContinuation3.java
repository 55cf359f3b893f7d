/*
 * Continuation for SuspendHelper.suspend: resuming stores the value in result, marks the label and
 * calls suspend again with null and this continuation.
 */
package app.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StateContinuation3 extends ContinuationImpl {
    /**
     * text, value, name and handle are not written in this class and start as null.
     */
    public String text;
    public Object value;
    public String name;
    public Mutex handle;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        SuspendHelper suspendHelper = SuspendHelper.INSTANCE;
        return SuspendHelper.suspend(null, this);
    }

    public StateContinuation3(Continuation continuation) {
        super(continuation);
    }
}
