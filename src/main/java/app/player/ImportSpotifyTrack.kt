package app.player

// ─────────────────────────────────────────────────────────────────────────
// Spotify import helper. Two paths:
//   1. Spotify API, used only when a token is available
//   2. embed page, used when the API path is skipped or fails
// Returns the first result that succeeds.
// ─────────────────────────────────────────────────────────────────────────

class ImportSpotifyTrack(private val item: Pair<String, String>) {

    /**
     * Without a token the API is never called, so apiErr stays null and only the embed page
     * decides the result.
     */
    suspend operator fun invoke(): DownloadResult {
        val client = DownloadRepository.httpClient.value
        val token: String? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { SpotifyTokenFetcher.getOrFetchToken(it) }
        val api = SpotifyApi(client, token)
        val type = item.first
        val id = item.second
        val limit = FetchLimit(10)

        // Try the API first when we have a token and fall back to the embed
        // page on any API failure. Without a token only the embed page is tried.
        var apiErr: Throwable? = null
        if (!token.isNullOrBlank()) {
            // An API call that returns null also falls through to the embed page, leaving apiErr
            // null.
            val r = runCatching { api.fetchViaApi(type, id, limit) }
            r.getOrNull()?.let { return it }
            apiErr = r.exceptionOrNull()
            // The error text is cut to 200 characters to keep the log line short.
            Log2.log("import", "spotify api failed: ${apiErr?.message?.take(200)} → embed")
        }
        val embed = runCatching { api.fetchViaEmbed(type, id) }
        embed.getOrNull()?.let { return it }
        val embedErr = embed.exceptionOrNull()
        Log2.log("import", "spotify embed failed: ${embedErr?.message?.take(80)}")

        // Error mapping:
        // - playlist + sp_not_owned from the API → sp_not_owned
        // - sp_forbidden from the API → rethrow the API error
        // - playlist + no/rejected token → sp_token
        // - otherwise → embed error
        val apiCode = (apiErr as? SpotifyException)?.code
        // apiCode is non-null only when the API path ran and threw a SpotifyException; otherwise
        // only the last two branches can match.
        when {
            type == "playlist" && apiCode == "sp_not_owned" ->
                throw SpotifyException("sp_not_owned", "spotify: not your playlist and embed failed")
            apiCode == "sp_forbidden" ->
                throw (apiErr as? SpotifyException) ?: embedErr!!
            (token.isNullOrBlank() || apiCode == "sp_token") && type == "playlist" ->
                throw SpotifyException("sp_token", "spotify playlist needs login")
            else -> throw embedErr!!
        }
    }
}
