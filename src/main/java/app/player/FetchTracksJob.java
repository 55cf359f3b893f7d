/*
 * Coroutine block that fetches tracks for one query. invoke builds a copy with i, bound to the
 * given completion, and returns whatever the copy's l returns. l rethrows a failed resume result,
 * then returns PlayerController.fetchTracks with the query and 0.
 */
package app.player;

import java.util.List;

import com.albevel.android.PlayerController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchTracksJob extends X3.i_2 implements Function2<Object, Object, Object> {
    public final String query;

    public FetchTracksJob(String query, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object completionArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // Unlike ClearCacheJob's invoke, this passes l's return value straight through instead of
        // returning Unit.
        return ((FetchTracksJob) i((kotlin.coroutines.Continuation) completionArg, coroutineScope)).l(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        return new FetchTracksJob(this.query, completion);
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        List tracks = PlayerController.tracks;
        return PlayerController.fetchTracks(this.query, 0);
    }
}
