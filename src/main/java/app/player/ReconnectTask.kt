package app.player

/**
 * Offline mode is re-read on each call, and sync failures are swallowed.
 */
suspend fun reconnect() {
    try {
        val isEnabled = AppStorage.isOfflineMode()
        SyncWorker.sync(isEnabled)
    } catch (e: Throwable) {
        // failures are ignored
    }
}
