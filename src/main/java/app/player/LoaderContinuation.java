/*
 * Holds resume state for ApiClient.load. invokeSuspend stores the resumed value in result, sets
 * the top bit of labelBits, then calls load again with null and this object.
 */
package app.player;

public final class LoaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final com.albevel.android.ApiClient loader;

    public LoaderContinuation(com.albevel.android.ApiClient loader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
