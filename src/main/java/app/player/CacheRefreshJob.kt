package app.player

/**
 * Refreshes the playlists in the background rather than on the user's behalf.
 */
suspend fun refreshCacheJob() {
    // This suspends until the playlist refresh returns.
    PlaylistRepository.refreshPlaylists(force = false)
}
