package app.player;

import android.content.Context;

/** The root screen's refresh effect: checks and, after a stream 401, refreshes the session. */
public final class SessionRefreshEffect extends X3.i_2 implements e4.e_2 {
    public final Context context;
    public final G2.z_2 controller;
    public int label;

    public SessionRefreshEffect(Context context, G2.z_2 controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SessionRefreshEffect) i((kotlin.coroutines.Continuation) obj2, obj)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SessionRefreshEffect(this.context, this.controller, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        // The warm-up refreshes through the controller, so it waits for one to be connected.
        if (this.label == 0 && this.controller != null) {
            this.label = 1;
            Object result = new ServiceWarmupJob(this.context, this.controller).run(this);
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return R3.z_2.a;
    }
}
