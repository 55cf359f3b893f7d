/*
 * Suspension state for PlayTimeCache.reportPlay. On resume it stores the result, sets the sign bit
 * of label, and re-enters reportPlay with this continuation and a null first argument.
 */
package app.player;

public final class RetryContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final PlayTimeCache this$0;

    public RetryContinuation2(PlayTimeCache playTimeCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = playTimeCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportPlay(null, this);
    }
}
