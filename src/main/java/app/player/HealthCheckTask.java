/*
 * Suspend lambda that probes a server's health endpoint over HTTP and resolves to a Boolean.
 * invoke builds a fresh copy bound to the given scope through i and runs it at once, so each call
 * starts from clean state. invokeSuspend makes the request on the shared client and turns any
 * thrown error into false.
 */
package app.player;

public final class HealthCheckTask extends X3.SuspendLambda implements e4.Function2 {
    public Object scope;
    public final String baseUrl;

    public HealthCheckTask(String baseUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.baseUrl = baseUrl;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((HealthCheckTask) i((kotlin.coroutines.Continuation) obj2, coroutineScope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // X3.SuspendLambda
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        HealthCheckTask healthCheckTask = new HealthCheckTask(this.baseUrl, continuation);
        healthCheckTask.scope = obj;
        return healthCheckTask;
    }

    // Requests baseUrl + "/health" and yields the response check; any failure yields false
    @Override // X3.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this lambda resumed with a failure value; invoke always starts it with Unit.
        R3.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Object result;
        try {
            H2.o_2 builder = new H2.o_2();
            builder.x(this.baseUrl + "/health");
            builder.l(H4.h.n);
            H4.E_2 request = builder.j();
            H4.J_2 response = HttpClientProvider.get().b(request).f();
            boolean successful;
            try {
                successful = response.e();
            } catch (Throwable th) {
                // If reading the status throws, the response and the error go to this helper and
                // the error is rethrown, so the outer catch still turns it into false.
                P2.a_2.k(response, th);
                throw th;
            }
            response.close();
            result = Boolean.valueOf(successful);
        } catch (Throwable th) {
            result = R3.ResultKt.createFailure(th);
        }
        return result instanceof kotlin.Result.Failure ? Boolean.FALSE : result;
    }
}
