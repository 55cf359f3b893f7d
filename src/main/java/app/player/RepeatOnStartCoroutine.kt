package app.player

import android.content.Context
import androidx.lifecycle.N_2
import androidx.lifecycle.t_2

suspend fun t_2.repeatOnStart(context: Context) {
    N_2.i(this) {
        // headerState always runs before flows each time the block runs.
        headerState(); flows(context)
    }
}

/** The header's connection banners: the network monitor rechecks now rather than at its next tick. */
internal fun headerState() = NetworkMonitor.events.g(Unit)

/** The background sync, if it is due (PlaylistFetcher decides). */
internal fun flows(context: Context) = PlaylistFetcher.maybeSyncStats(context)
