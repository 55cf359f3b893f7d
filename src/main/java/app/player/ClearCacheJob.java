/*
 * Coroutine block that calls OfflineCacheKeys.clear with the stored key. invoke uses i to build a
 * fresh copy bound to the given completion, then runs that copy's l. l rethrows a failed resume
 * result before clearing. invoke always returns Unit, whatever l returns.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCacheJob extends X3.i_2 implements Function2<Object, Object, Object> {
    public final String key;

    public ClearCacheJob(String key, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object completionArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // The copy carries the same key, so each invocation clears the key given at construction
        // and never runs the receiving instance itself.
        ClearCacheJob job = (ClearCacheJob) i((kotlin.coroutines.Continuation) completionArg, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        return new ClearCacheJob(this.key, completion);
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        OfflineCache.Companion.getClass();
        OfflineCacheKeys.clear(this.key);
        return Unit.INSTANCE;
    }
}
