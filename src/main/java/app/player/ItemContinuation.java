/*
 * Resumes a suspended SyncRepository.fetch: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label and calls fetch again with this continuation and the arguments 0, false,
 * false.
 */
package app.player;

public final class ItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public ItemContinuation(SyncRepository syncRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0, false, false, this);
    }
}
