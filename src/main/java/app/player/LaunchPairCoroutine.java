/*
 * Coroutine body that, once started for a urn, launches an ArtistListLoader and a
 * PlaylistListLoader for that same urn. invoke first makes a copy through i, which records the
 * scope, and then runs l on that copy. l reads that scope, so it relies on running on an instance
 * produced by i.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchPairCoroutine extends X3.i_2 implements Function2<Object, Object, Object> {
    /**
     * Set only in i. An instance built directly by the constructor leaves this null.
     */
    public Object scope;
    public final String urn;

    public LaunchPairCoroutine(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.urn = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchPairCoroutine launchPairCoroutine = (LaunchPairCoroutine) i((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        launchPairCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object scope) {
        LaunchPairCoroutine launchPairCoroutine = new LaunchPairCoroutine(this.urn, continuation);
        launchPairCoroutine.scope = scope;
        return launchPairCoroutine;
    }

    @Override
    public final Object l(Object result) {
        // A failed resume result is rethrown here before either loader is started.
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        String str = this.urn;
        // Both loaders run concurrently in the same scope
        q4.B_2.u(coroutineScope2, null, new ArtistListLoader(str, null), 3);
        q4.B_2.u(coroutineScope2, null, new PlaylistListLoader(str, null), 3);
        return Unit.INSTANCE;
    }
}
