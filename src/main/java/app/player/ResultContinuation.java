/*
 * Holds suspension state for SyncRepository.sync. On resume it stores the result, sets the sign
 * bit of label, and calls sync(null, this) again, so sync continues with this object.
 */
package app.player;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository owner;

    public ResultContinuation(SyncRepository syncRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells sync that this is a resumption of an existing call, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
