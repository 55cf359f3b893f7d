package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that clears one key. Unlike the fetch jobs, invoke discards the result of l() and
 * always returns Unit.
 */
public final class ClearCacheJob extends X3.i_2 implements Function2 {
    public final String key;

    public ClearCacheJob(String key, V3.c_2 completion) {
        this.key = key;
        super(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object completionArg) {
        q4.z_2 coroutineScope = (q4.z_2) scopeArg;
        ClearCacheJob job = (ClearCacheJob) i((V3.c_2) completionArg, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.l(unit);
        return unit;
    }

    @Override
    public final V3.c_2 i(V3.c_2 completion, Object value) {
        return new ClearCacheJob(this.key, completion);
    }

    @Override
    public final Object l(Object result) {
        // A failure passed in on resume is rethrown before the key is cleared.
        ResultKt.throwOnFailure(result);
        OfflineCache.Companion.getClass();
        OfflineCacheKeys.clear(this.key);
        return Unit.INSTANCE;
    }
}
