/*
 * Resumption object for TextCollector.a: invokeSuspend records the resumed value and calls a again
 * on the same owner, passing itself as the continuation.
 */
package app.player;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final TextCollector owner;

    public FlowCollectContinuation(TextCollector textCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = textCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
