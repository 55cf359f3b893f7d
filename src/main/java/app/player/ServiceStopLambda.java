/*
 * Coroutine body that stops playback on the held PlaybackService and completes with Unit.
 */
package app.player;

import com.albevel.android.PlaybackService;

public final class ServiceStopLambda extends X3.i_2 implements e4.e_2 {
    public final PlaybackService service;

    public ServiceStopLambda(PlaybackService service, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // h never runs on this instance itself: it builds a fresh copy bound to the given
        // continuation through i, runs that copy's body with Unit, and returns Unit whatever l
        // returns.
        ServiceStopLambda lambda = (ServiceStopLambda) i((kotlin.coroutines.Continuation) continuationArg, scope);
        kotlin.Unit unit = R3.z_2.a;
        lambda.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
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
