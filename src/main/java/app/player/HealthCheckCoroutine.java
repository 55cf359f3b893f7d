/*
 * Measures how fast a host answers its /health path over HTTPS, as a coroutine body. invoke uses i
 * to copy this lambda with the new continuation and scope, then runs invokeSuspend on the copy.
 * Three requests are timed with System.nanoTime, one after another. The result is the smallest
 * time in milliseconds among successful responses, or null when none succeed.
 */
package app.player;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import X3.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HealthCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String host;

    public HealthCheckCoroutine(String host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        return ((HealthCheckCoroutine) i((Continuation) continuationArg, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object value) {
        HealthCheckCoroutine healthCheckCoroutine = new HealthCheckCoroutine(this.host, continuation);
        healthCheckCoroutine.scope = value;
        return healthCheckCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        String host = this.host;
        Long best = null;
        // Three attempts; keeps the fastest successful round trip in milliseconds.
        for (int i = 0; i < 3; i++) {
            try {
                H2.o_2 builder = new H2.o_2();
                ChartRepository repository = ChartRepository.INSTANCE;
                // The URL is built from ChartRepository.hostFor(host), not from the raw host
                // string.
                builder.x("https://" + ChartRepository.hostFor(host) + "/health");
                builder.l(H4.h.n);
                H4.E_2 request = builder.j();
                long nanoTime = System.nanoTime();
                H4.J_2 response = ChartRepository.client().b(request).f();
                try {
                    if (response.e()) {
                        // An attempt counts only when response.e() returns true. Elapsed
                        // nanoseconds become whole milliseconds by integer division, so 48,700,000
                        // ns gives 48.
                        obj = new Long((System.nanoTime() - nanoTime) / 1000000);
                    } else {
                        obj = null;
                    }
                } catch (Throwable th) {
                    // If reading the response throws, P2.a_2.k receives the response and the
                    // error, and the error is then rethrown.
                    P2.a_2.k(response, th);
                    throw th;
                }
                response.close();
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            if (obj instanceof Result.Failure) {
                obj = null;
            }
            Long elapsed = (Long) obj;
            if (elapsed != null) {
                // Keeps a running minimum. With attempts of 48 ms, a failure, and 35 ms, best goes
                // from 48, stays at 48, then drops to 35.
                best = new Long(Math.min(best != null ? best.longValue() : elapsed.longValue(), elapsed.longValue()));
            }
        }
        return best;
    }
}
