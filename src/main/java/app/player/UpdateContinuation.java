/*
 * Suspension state for SessionManager.refreshSession. A boolean, a player and a Context are kept
 * in fields across the suspension. On resume it stores the result, sets the sign bit of label, and
 * re-enters refreshSession with null arguments and this continuation.
 */
package app.player;

import android.content.Context;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean Z$0;
    public G2.z_2 p$0;
    public Context p$1;
    public Object result;
    public int label;
    public final SessionManager this$0;

    public UpdateContinuation(SessionManager sessionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(null, null, this);
    }
}
