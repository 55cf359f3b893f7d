/*
 * Resumes a suspended ChartRepository.refresh through the final source field: invokeSuspend stores
 * the resumed value in result, sets the sign bit of label and calls refresh with this
 * continuation.
 */
package app.player;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChartRepository owner;
    public Object result;
    public int label;
    public final ChartRepository source;

    public ResumeContinuation(ChartRepository chartRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = chartRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.refresh(this);
    }
}
