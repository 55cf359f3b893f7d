package app.player


/** The app's auth token from the backend's sign-in status; null when there is none. */
object AuthTokenProvider {
    suspend fun getAuthToken(forceRefresh: Boolean): String? = PlaylistFetcher.getAuthToken(forceRefresh)
}
