package app.player

import G2.z_2 as ConfigHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectLiveData(observer: ConfigHolder?, owner: androidx.lifecycle.t_2) {
    // With a null observer, nothing is registered against the owner.
    if (observer != null) {
        androidx.lifecycle.N_2.i(owner) {
            observeConfig(observer)
        }
    }
}

/** Publishes the controller's item, position and length until cancelled (PlaylistFetcher.trackProgress). */
internal suspend fun observeConfig(controller: ConfigHolder) = PlaylistFetcher.trackProgress(controller)
