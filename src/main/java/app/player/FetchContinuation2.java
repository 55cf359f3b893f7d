/*
 * Resumption frame for a suspended SyncWorker.fetch call. It keeps the last result and the state
 * label, and on resume calls fetch again with fixed arguments and itself.
 */
package app.player;

public final class FetchContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SyncWorker worker;

    public FetchContinuation2(SyncWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override // X3.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.fetch(0, false, false, this);
    }
}
