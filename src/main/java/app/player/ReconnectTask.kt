/*
 * Runs SyncWorker.sync with the offline-mode flag, rethrowing only cancellation and ignoring every
 * other failure.
 */
package app.player

import kotlin.coroutines.cancellation.CancellationException

suspend fun reconnect() {
    try {
        val isEnabled = AppStorage.isOfflineMode()
        SyncWorker.sync(isEnabled)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // failures are ignored
    }
}
