package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchPairCoroutine extends X3.i_2 implements Function2 {
    /**
     * scope is set only by i(). invoke always runs l() on such a copy, never on the instance it
     * was called on.
     */
    public Object scope;
    public final String urn;

    public LaunchPairCoroutine(String str, V3.c_2 continuation) {
        this.urn = str;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchPairCoroutine launchPairCoroutine = (LaunchPairCoroutine) i((V3.c_2) obj2, (q4.z_2) obj);
        Unit unit = Unit.INSTANCE;
        // Whatever l() returns is dropped, so invoke always returns Unit.
        launchPairCoroutine.l(unit);
        return unit;
    }

    @Override
    public final V3.c_2 i(V3.c_2 continuation, Object scope) {
        LaunchPairCoroutine launchPairCoroutine = new LaunchPairCoroutine(this.urn, continuation);
        launchPairCoroutine.scope = scope;
        return launchPairCoroutine;
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        q4.z_2 coroutineScope2 = (q4.z_2) this.scope;
        String str = this.urn;
        // Both loaders run concurrently in the same scope
        q4.B_2.u(coroutineScope2, null, new ArtistListLoader(str, null), 3);
        q4.B_2.u(coroutineScope2, null, new PlaylistListLoader(str, null), 3);
        return Unit.INSTANCE;
    }
}
