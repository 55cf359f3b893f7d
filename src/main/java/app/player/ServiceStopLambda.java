package app.player;

import com.albevel.android.PlaybackService;

/**
 * Coroutine body that stops playback on the service once and completes with unit.
 */
public final class ServiceStopLambda extends X3.i_2 implements e4.e_2 {
    public final PlaybackService service;

    public ServiceStopLambda(PlaybackService service, V3.c_2 completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        q4.z_2 scope = (q4.z_2) scopeArg;
        // The body runs on a fresh copy bound to the given continuation, so this instance's state
        // is not reused between runs.
        ServiceStopLambda lambda = (ServiceStopLambda) i((V3.c_2) continuationArg, scope);
        R3.z_2 unit = R3.z_2.a;
        lambda.l(unit);
        return unit;
    }

    @Override
    public final V3.c_2 i(V3.c_2 completion, Object value) {
        return new ServiceStopLambda(service, completion);
    }

    @Override
    public final Object l(Object result) {
        R3.a_2.e(result);
        int flags = PlaybackService.NO_FLAGS;
        service.stopPlayback();
        return R3.z_2.a;
    }
}
