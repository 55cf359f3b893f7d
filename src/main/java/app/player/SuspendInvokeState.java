/*
 * Continuation state for ApiClient.request. Each resume stores the result, sets the sign bit of
 * flags to mark a resumption and re-enters request with this object.
 */
package app.player;

public final class SuspendInvokeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public final com.albevel.android.ApiClient owner;
    public Object result;

    public SuspendInvokeState(com.albevel.android.ApiClient owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.request(this);
    }
}
