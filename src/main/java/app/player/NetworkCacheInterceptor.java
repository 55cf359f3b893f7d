/*
 * Rewrites outgoing requests based on connectivity before passing them down the chain. A request
 * carrying an x-scd-probe header loses that header and goes on with no other change. Every other
 * request is checked against the app's offline setting and then the active network. When that
 * check finds no connection, the request is rebuilt with a cache directive before it is sent on.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.albevel.android.App;

import java.util.concurrent.TimeUnit;

public final class NetworkCacheInterceptor implements H4.x_2 {
    public final App app;

    public NetworkCacheInterceptor(App app) {
        this.app = app;
    }

    @Override
    public final H4.J_2 a(M4.f_2 realChain) {
        boolean z;
        H4.E_2 request = realChain.e;
        // Probe requests only drop their marker header and go out unchanged
        if (request.c.a("x-scd-probe") != null) {
            H2.o_2 newBuilder = request.b();
            ((H4.t_2) newBuilder.k).m("x-scd-probe");
            return realChain.b(newBuilder.j());
        }
        App context = this.app;
        // The offline setting wins. When it is on, the connectivity service is never queried and
        // the request goes straight to the cache-only rebuild.
        boolean isOffline = AppStorage.isOffline();
        if (isOffline) {
            z = false;
        } else {
            Object hasConstraints = context.getSystemService("connectivity");
            if (!(hasConstraints instanceof ConnectivityManager)) {
                hasConstraints = null;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) hasConstraints;
            // If the connectivity service is missing or of another type, the request counts as
            // connected. Once a manager exists, a missing active network or missing capabilities
            // count as not connected.
            z = true;
            if (connectivityManager != null) {
                z = false;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        z = networkCapabilities.hasCapability(12);
                    }
                }
            }
        }
        // Without internet access, answer only from the cache, accepting entries up to 30 days stale
        if (!z) {
            H2.o_2 newBuilder2 = request.b();
            TimeUnit unit = TimeUnit.DAYS;
            long toSeconds = unit.toSeconds(30);
            // 30 days is 2,592,000 seconds, far below Integer.MAX_VALUE, so the clamp leaves the
            // value unchanged. It would only cut in for a span longer than about 68 years.
            int maxStaleSeconds = toSeconds > 2147483647L ? Integer.MAX_VALUE : (int) toSeconds;
            newBuilder2.l(new H4.h(false, false, -1, -1, false, false, false, maxStaleSeconds, -1, true, false, false, null));
            request = newBuilder2.j();
        }
        return realChain.b(request);
    }
}
