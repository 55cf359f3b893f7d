/*
 * Continuation state for ChartRepository.load. Each resume stores the result and re-enters load
 * with this object, which keeps label and helper between suspensions.
 */
package app.player;

public final class SuspendCallState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChartRepository helper;
    public int label;
    public final ChartRepository owner;
    public Object result;

    public SuspendCallState(ChartRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so load does not treat it
        // as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
