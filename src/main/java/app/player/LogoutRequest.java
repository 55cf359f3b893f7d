/*
 * Coroutine body that builds a request for ApiConfig.baseUrl() plus /auth/logout carrying the
 * session id under x-session-id, runs it and logs the result. Failures are only logged. Any
 * Throwable from building, running or logging becomes a log line, and the coroutine still
 * completes with Unit. h creates a fresh instance through i, which stores the scope, and then runs
 * l once on that instance.
 */
package app.player;

import com.albevel.android.ApiClients;

import java.util.concurrent.TimeUnit;

public final class LogoutRequest extends X3.i_2 implements e4.e_2 {
    public Object scope;
    public final String sessionId;

    public LogoutRequest(String sessionId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.sessionId = sessionId;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The work runs on the copy returned by i, not on this instance, so the stored scope
        // belongs to that copy.
        LogoutRequest logoutRequest = (LogoutRequest) i((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = R3.z_2.a;
        logoutRequest.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        LogoutRequest logoutRequest = new LogoutRequest(this.sessionId, completion);
        logoutRequest.scope = value;
        return logoutRequest;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.Unit unit = R3.z_2.a;
        R3.a_2.e(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        String sessionId = this.sessionId;
        Object result;
        try {
            H2.o_2 builder = new H2.o_2();
            ApiClients apiClients = ApiClients.INSTANCE;
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            // The base URL is read from ApiConfig each time the body runs.
            builder.x(ApiConfig.baseUrl() + "/auth/logout");
            builder.r("x-session-id", sessionId);
            // An empty byte array is passed for the body content.
            builder.v(H4.G_2.b(H4.H_2.Companion, new byte[0], null, 6));
            builder.l(H4.h.n);
            H4.E_2 request = builder.j();
            // The client comes from a builder obtained from ApiClients.httpClient(), with 15
            // seconds passed to it before a new H4.C_2 is made for this request.
            H4.B_2 clientBuilder = ApiClients.httpClient().a();
            clientBuilder.a(15L, TimeUnit.SECONDS);
            H4.J_2 response = new H4.C_2(clientBuilder).b(request).f();
            try {
                Y.t_2 entries = Log2.entries;
                // The log line holds response.l after an arrow.
                Log2.log("auth", "logout \u2192 " + response.l);
            } catch (Throwable e) {
                // close the response before passing the error on
                P2.a_2.k(response, e);
                throw e;
            }
            // On the normal path, the response is closed only after the log line is written.
            response.close();
            result = unit;
        } catch (Throwable e) {
            // Any Throwable, including one rethrown by the inner catch, is turned into a failure
            // result instead of leaving the coroutine.
            result = R3.a_2.b(e);
        }
        // Only the exception's simple class name is logged, not its message. The method returns
        // Unit whether or not there was an error.
        Throwable error = R3.l_2.a(result);
        if (error != null) {
            Y.t_2 entries = Log2.entries;
            Log2.log("auth", "logout failed: ".concat(error.getClass().getSimpleName()));
        }
        return unit;
    }
}
