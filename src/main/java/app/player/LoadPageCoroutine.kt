/*
 * Forwards one page load for the playlist's urn to SyncWorker.
 */
package app.player

internal suspend fun loadPage(playlist: PlaylistView, page: Int, force: Boolean, retry: Boolean): Any? =
        SyncWorker.loadPage(playlist.urn, page, force, retry)
