/*
 * Suspends while SyncWorker syncs everything.
 */
package app.player

internal suspend fun sync() {
    SyncWorker.syncAll()
}
