/*
 * Holds resume state for SyncRepository.sync. invokeSuspend saves the resumed value in result,
 * sets the top bit of labelBits and calls sync again with this object as its only argument.
 */
package app.player;

public final class SourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final com.albevel.android.SyncRepository fetcher;

    public SourceContinuation(com.albevel.android.SyncRepository fetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.fetcher.sync(this);
    }
}
