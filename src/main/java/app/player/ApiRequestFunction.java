/*
 * Coroutine body that sends one HTTP request and returns the response text from the first base
 * host that succeeds. invoke copies the instance through i, then runs invokeSuspend. invokeSuspend
 * builds a request for each base, adds the shared ApiClient session id, executes it on
 * ApiClient.client and logs failures to DebugLog. Only these failures move on to the next base: an
 * HTML gateway error, a 403 from the fixed primary host, and a connection-level IOException. Every
 * other failure, and any failure on the last base, is thrown. All errors leave through
 * sneakyThrow, so checked exceptions reach the caller unwrapped.
 */
package app.player;

import H2.o_2;
import H4.C_2;
import H4.E_2;
import H4.F_2;
import H4.J_2;
import H4.L_2;
import R3.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.albevel.android.ApiClient;
import e4.Function2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public final class ApiRequestFunction extends X3.i_2 implements Function2 {
    public final String method;
    public final F_2 body;
    public final String path;

    public ApiRequestFunction(String path, String method, F_2 body, Continuation completion) {
        super(2, completion);
        this.method = method;
        this.body = body;
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((ApiRequestFunction) this.i((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation completion, Object value) {
        return new ApiRequestFunction(this.path, this.method, this.body, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.e(result);
            ChartRepository repository = ChartRepository.INSTANCE;
            // When usePrimaryHost() is true, the fixed primary host is tried first and baseUrl()
            // second. Otherwise only baseUrl() is used. The loop walks the bases in this order.
            List bases = ChartRepository.usePrimaryHost()
                    ? S3.n_2.e0(new String[]{"https://primary-api.example", ChartRepository.baseUrl()})
                    : A1.j_2.N(ChartRepository.baseUrl());
            Iterator iterator = bases.iterator();
            IOException lastError = null;
            int index = 0;

            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                String base = (String) iterator.next();
                // hasMore decides whether a recoverable failure on this base falls through to the
                // next base or is thrown at once.
                boolean hasMore = index < S3.n_2.d0(bases);
                // host is used only to tag the DebugLog lines.
                String host = n4.m_2.z0(base, "https://");

                o_2 builder = new o_2();
                builder.x(base + this.path);
                builder.u(this.method, this.body);
                ApiClient apiClient = ApiClient.INSTANCE;
                String sid = ApiClient.sessionId;
                // The session header is added only once ApiClient.sessionId has been set; until
                // then requests go out without it.
                if (sid != null) {
                    builder.r("x-session-id", sid);
                }

                E_2 request = builder.j();
                try {
                    J_2 response = ((C_2) ApiClient.client.getValue()).b(request).f();
                    String text;
                    boolean success;
                    try {
                        L_2 responseBody = response.o;
                        if (responseBody != null) {
                            text = responseBody.m();
                        } else {
                            // A response with no body is treated as empty text, so the success
                            // value and the error messages are never null.
                            text = "";
                        }
                        success = response.e();
                        if (!success) {
                            Y.t_2 entries = DebugLog.entries;
                            DebugLog.log("api", this.method + " " + this.path + " → " + response.l + " @" + host + " "
                                    + n4.t_2.c0(n4.m_2.K0(text, 120), '\n', ' '));
                            String contentType = J_2.b(response, "content-type");
                            boolean htmlErr = contentType != null && n4.m_2.j0(contentType, "text/html", true);
                            int code = response.l;
                            // Example: a 503 whose content-type contains text/html counts as a
                            // gateway error, but a 503 with a JSON body does not and is thrown.
                            // Codes 502 through 504 qualify.
                            boolean gatewayErr = 502 <= code && code < 505 && htmlErr;
                            boolean primaryForbidden = base.equals("https://primary-api.example") && response.l == 403;
                            // Only gateway HTML errors and a 403 from the primary host move on to the next host.
                            if (!hasMore || !gatewayErr && !primaryForbidden) {
                                // A 401 first notifies AuthSession and then surfaces as the status
                                // exception; a 401 never moves on to the next host.
                                if (response.l == 401) {
                                    AuthSession.handleUnauthorized();
                                }

                                throw new HttpStatusException(n4.m_2.K0(text, 300), response.l);
                            }

                            // A recoverable status error is only remembered here. The response is
                            // closed below and the loop advances to the next base.
                            lastError = new HttpStatusException(n4.m_2.K0(text, 300), response.l);
                        }
                    } catch (Throwable failure) {
                        // This path skips the close further down, so the response is handed with
                        // the failure to P2.a_2.k before the failure is rethrown.
                        P2.a_2.k(response, failure);
                        throw failure;
                    }

                    // The response is closed after the body text has been read, on both success
                    // and recoverable failure.
                    response.close();
                    if (success) {
                        return text;
                    }

                    index = nextIndex;
                    continue;
                } catch (HttpStatusException statusError) {
                    throw statusError;
                } catch (IOException ioError) {
                    lastError = ioError;
                }

                Y.t_2 entries = DebugLog.entries;
                DebugLog.log("api", this.method + " " + this.path + " fail " + lastError.getClass().getSimpleName() + " @" + host);
                // On the last base, any I/O failure is thrown as is.
                if (!hasMore) {
                    throw lastError;
                }

                ApiClient apiClientRef = ApiClient.INSTANCE;
                // Only ConnectException, UnknownHostException, SSLHandshakeException and
                // NoRouteToHostException try the next host. Any other IOException, such as a
                // failure while reading, is thrown immediately.
                if (!(lastError instanceof ConnectException) && !(lastError instanceof UnknownHostException)
                        && !(lastError instanceof SSLHandshakeException) && !(lastError instanceof NoRouteToHostException)) {
                    throw lastError;
                }

                index = nextIndex;
            }

            // If bases is empty, lastError stays null and a generic IOException is thrown.
            throw lastError == null ? new IOException("mutation failed") : lastError;
        } catch (Throwable thrown) {
            // invokeSuspend cannot declare checked exceptions, so every throwable, checked or not,
            // is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
