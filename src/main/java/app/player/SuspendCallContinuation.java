/*
 * Carries the locals and resume point of a suspended TrackCache.fetch call across suspension.
 */
package app.player;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public com.albevel.android.TrackCache service;
    public String query;
    public int index;
    public Object result;
    public int state;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        com.albevel.android.TrackCache instance = com.albevel.android.TrackCache.INSTANCE;
        // On resume, fetch is re-entered with a null first argument and this object, which holds
        // the saved service, query and index.
        return com.albevel.android.TrackCache.fetch(null, this);
    }

    public SuspendCallContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
