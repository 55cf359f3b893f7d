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

/** Re-reads the controller into the UI state (item, position, length) every second until cancelled. */
internal suspend fun observeConfig(controller: ConfigHolder) {
    while (true) {
        PlayerSync.bind(controller)
        kotlinx.coroutines.delay(1000)
    }
}
