/*
 * Coroutine body that probes one mirror by requesting the first two bytes of baseUrl/path and
 * timing the call. The outcome becomes a MirrorStatus: status codes of 500 or above give Failing,
 * any lower code gives Ok, and an IOException gives Down. h builds a fresh instance bound to the
 * given continuation through i, then runs l on it.
 */
package app.player;

import java.io.IOException;

public final class MirrorProbe extends X3.i_2 implements e4.e_2 {
    public final String baseUrl;
    public final String path;
    public final H4.C_2 client;
    public final boolean selected;

    public MirrorProbe(String baseUrl, String path, H4.C_2 client, boolean selected, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.baseUrl = baseUrl;
        this.path = path;
        this.client = client;
        this.selected = selected;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope argument is passed to i as its unused second parameter; l runs on the new
        // instance, not on this one.
        return ((MirrorProbe) i((kotlin.coroutines.Continuation) obj2, scope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        H4.C_2 client = this.client;
        return new MirrorProbe(this.baseUrl, this.path, client, this.selected, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        // The start time is taken before the request is built, so the elapsed time covers the
        // entire blocking call.
        long startMillis = System.currentTimeMillis();
        try {
            // Only the first two bytes are requested to see whether the mirror answers.
            H2.o_2 builder = new H2.o_2();
            // The URL is baseUrl, a slash and path joined as given, so a trailing slash on baseUrl
            // produces a double slash.
            builder.x(this.baseUrl + "/" + this.path);
            builder.r("Range", "bytes=0-1");
            builder.l(new H4.h(false, true, -1, -1, false, false, false, -1, -1, false, false, false, null));
            H4.E_2 request = builder.j();
            H4.J_2 response = this.client.b(request).f();
            int code = response.l;
            MirrorStatus status;
            try {
                // Only server errors count as failing. For example, 503 gives Failing, while 206
                // or 404 give Ok.
                MirrorHealth health = code >= 500 ? MirrorHealth.Failing : MirrorHealth.Ok;
                long elapsed = System.currentTimeMillis() - startMillis;
                status = new MirrorStatus(this.baseUrl, this.selected, health, new Long(elapsed), new Integer(code));
            } catch (Throwable t) {
                P2.a_2.k(response, t);
                throw t;
            }
            // The response is closed only after the status is built, and the status is returned
            // after closing.
            response.close();
            return status;
        } catch (IOException e) {
            // A down mirror has no elapsed time or status code, so both fields are null.
            return new MirrorStatus(this.baseUrl, this.selected, MirrorHealth.Down, null, null);
        }
    }
}
