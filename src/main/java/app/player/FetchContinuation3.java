/*
 * Carries the suspended state of SyncRepository.fetch. On resume, invokeSuspend stores the result,
 * sets label's sign bit so fetch can tell a resume from a first call, and calls fetch again with
 * null, null, false and this object.
 */
package app.player;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation3 extends ContinuationImpl {
    public int label;
    public final SyncRepository owner;
    public Object result;
    public List items;

    public FetchContinuation3(SyncRepository syncRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, false, this);
    }
}
