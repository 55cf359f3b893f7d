/*
 * Coroutine block that removes one urn from OfflineCache and then evicts its entries from the
 * media cache; i copies the urn and keeps the scope argument, and h runs l at once and always
 * returns Unit.
 */
package app.player;

import java.util.List;

public final class UrnRemoveJob extends X3.i_2 implements e4.e_2 {
    public Object scope;
    public final String urn;

    public UrnRemoveJob(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.urn = str;
    }

    @Override public final Object h(Object obj, Object obj0) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        UrnRemoveJob urnRemoveJob = (UrnRemoveJob) i((kotlin.coroutines.Continuation) obj0, coroutineScope);
        kotlin.Unit unit = R3.z_2.a;
        urnRemoveJob.l(unit);
        return unit;
    }

    @Override public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        UrnRemoveJob urnRemoveJob = new UrnRemoveJob(this.urn, continuation);
        urnRemoveJob.scope = obj;
        return urnRemoveJob;
    }

    @Override public final Object l(Object obj) {
        R3.a_2.e(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        // OfflineCache.remove runs first and outside any try, so a failure there propagates and
        // skips the media cache step.
        OfflineCache.remove(this.urn);
        String urn = this.urn;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urn, "urn");
            G1.u_2 cache = MediaCache.cache;
            // With no media cache set, only the OfflineCache removal happens.
            if (cache != null) {
                // Drop the entries stored under the plain key and under the "|hq" key
                for (String key : (List<String>) S3.n_2.e0(new String[]{urn, urn.concat("|hq")})) {
                    // Each key has its own try, so a throw from cache.n on the plain key is routed
                    // to R3.a_2.b instead of leaving the loop directly before the |hq key is
                    // tried.
                    try {
                        cache.n(key);
                    } catch (Throwable e) {
                        R3.a_2.b(e);
                    }
                }
            }
        } catch (Throwable e) {
            R3.a_2.b(e);
        }
        return R3.z_2.a;
    }
}
