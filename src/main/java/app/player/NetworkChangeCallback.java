/*
 * Turns both network gain and network loss into the same Unit call on NetworkMonitor.events, so
 * listeners learn only that connectivity changed, not in which direction.
 */
package app.player;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        NetworkMonitor.events.g(kotlin.Unit.INSTANCE);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        // This is the same call as in onAvailable, so a loss cannot be told apart from a gain.
        NetworkMonitor.events.g(kotlin.Unit.INSTANCE);
    }
}
