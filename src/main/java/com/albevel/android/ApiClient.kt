/*
 * Wraps the relay backend's HTTP API in one object: the shared client, the session id, stream and
 * artwork URL builders, and suspend methods for its endpoints. Reads go through api, which puts
 * the base URL from ChartRepository in front of the path and calls getJson on the IO dispatcher.
 * Changes go through request, which gives the response text, decoded here where a typed result is
 * needed. Several suspend methods run their body under a state frame, and a plain method of the
 * same family unpacks that frame's result. Path pieces pass through enc before they are joined.
 */
package com.albevel.android

import H4.B_2
import H4.C_2
import android.content.Context
import app.json.JsonFormat
import app.player.ApiRequestCoroutine
import app.player.ApiRequestFunction
import app.player.ChartRepository
import app.player.FetchContinuation
import app.player.HealthProbeCoroutine
import app.player.HttpStatusException
import app.player.LoaderContinuation
import app.player.PlayerContinuation
import app.player.ResumeWrapper
import app.player.RetryContinuation
import app.player.runHalf
import app.player.StreamHosts
import app.player.SuspendInvokeState
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The relay backend's client: reads go through getJson (ApiRequestCoroutine: API hosts in turn),
 * writes through request (ApiRequestFunction: primary host, then the base URL). Stream and artwork
 * URLs are built here; the hosts come from ChartRepository.
 */
object ApiClient {
    /** The app's OkHttpClient (ClientHolder's, which App builds); Kotlin callers also start calls on it here. */
    class SharedClient : Lazy<C_2> {
        /**
         * Built only if ClientHolder has no client yet, so calls made before the app sets one up
         * still work.
         */
        private val fallback by lazy { C_2(B_2()) }
        /**
         * ClientHolder is read on every access, so a client set there later replaces the fallback
         * for all later calls.
         */
        override val value: C_2 get() = ClientHolder.client ?: fallback
        override fun isInitialized() = true
        fun newCall(request: okhttp3.Request): Call = value.real.newCall(request)
    }

    /**
     * httpClient and client are one object; the accessor functions below all return its value.
     */
    @JvmField val httpClient = SharedClient()
    @JvmField val client: Lazy<C_2> = httpClient
    @JvmField val json: JsonFormat = app.json.Json { it.ignoreUnknownKeys = true; it.coerceInputValues = true; it.explicitNulls = false }
    val Json: JsonFormat get() = json

    /** The signed-in session, sent as x-session-id; App reads the stored one into ClientHolder at start. */
    @JvmField @Volatile var sessionId: String? = ClientHolder.sessionId
    /**
     * saveSession sets this to the same id as sessionId.
     */
    @JvmField @Volatile var pendingToken: String? = null
    /**
     * Holds the last track loaded through getTrack; cachedTrack reads it, and session and token
     * both read sessionId.
     */
    @Volatile var currentTrack: Track? = null
    val cachedTrack: Track? get() = currentTrack
    val session: String? get() = sessionId
    val token: String? get() = sessionId

    @JvmStatic fun client(): C_2 = httpClient.value
    @JvmStatic fun getClient(): C_2 = httpClient.value
    @JvmStatic fun getHttpClient(): C_2 = httpClient.value
    fun httpClient(): C_2 = httpClient.value
    @JvmStatic fun baseClient(): C_2 = httpClient.value
    @JvmStatic fun getClientConfig(): C_2 = httpClient.value

    /**
     * Every api path is resolved against this base, which ChartRepository decides.
     */
    @JvmStatic fun baseUrl(): String = ChartRepository.baseUrl()
    @JvmStatic fun getBaseUrl(): String = ChartRepository.baseUrl()
    fun apiBase(): String = ChartRepository.baseUrl()

    /**
     * URLEncoder encodes for forms, turning a space into "+", so "+" is swapped for "%20" to keep
     * it a space inside a path: "a b/c" becomes "a%20b%2Fc".
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    private val jsonType = "application/json".toMediaType()
    fun jsonBody(text: String): RequestBody = text.toRequestBody(jsonType)
    fun json(text: String): RequestBody = jsonBody(text)

    // --- stream and artwork URLs ---

    /** The stream of a track on the current stream host; [defaults] is the defaults mask: with bit 2 clear, the HQ stream. */
    fun streamUrl(urn: String?, defaults: Int): String = stream(StreamHosts.current(), urn.orEmpty(), defaults and 2 == 0)
    /**
     * Always uses ChartRepository's default host and never asks for HQ, whatever the defaults mask
     * holds.
     */
    fun sqStreamUrl(urn: String, @Suppress("UNUSED_PARAMETER") defaults: Int): String = stream(ChartRepository.defaultHost(), urn, false)
    fun hqStreamUrl(urn: String, hq: Boolean, @Suppress("UNUSED_PARAMETER") direct: Boolean): String = stream(StreamHosts.current(), urn, hq)
    /** A track's stream URL for a player item whose media id is the track urn. */
    fun resolveUrl(urn: String?): String? = streamUrl(urn, 6)
    /**
     * The urn is encoded as one path segment: host "H" and urn "a b" give "H/stream/a%20b", plus
     * "?hq=true" when hq is set.
     */
    private fun stream(host: String, urn: String, hq: Boolean) = host + "/stream/" + enc(urn) + if (hq) "?hq=true" else ""

    /** Artwork in another size: "…-large.jpg" with "t500x500" gives "…-t500x500.jpg". */
    @JvmStatic fun artworkUrl(url: String?, size: String): String? = url?.replace(Regex("-(large|t\\d+x\\d+|original)\\."), "-$size.")
    @JvmStatic fun resizedUrl(url: String?, size: String) = artworkUrl(url, size)
    @JvmStatic fun resizedArtworkUrl(url: String?, size: String) = artworkUrl(url, size)
    @JvmStatic fun sizedArtworkUrl(url: String?, size: String) = artworkUrl(url, size)

    /** (host, https URL) of a CDN file that the relays fetch on the app's behalf ("/?t=" + target). */
    @JvmStatic fun proxyTarget(url: String) = R3.i_2(url.substringAfter("://").substringBefore('/'), url.replace("http://", "https://"))
    @JvmStatic fun resolveTarget(url: String) = proxyTarget(url)

    // --- transport ---

    suspend fun await(call: Call): Response = suspendCancellableCoroutine<H4.J_2> { c ->
        c.invokeOnCancellation { call.cancel() }
        // If the coroutine is cancelled the HTTP call is cancelled too; ResponseCallback resumes
        // it with the response, which .real unwraps.
        L4.i_2(call).e(app.player.ResponseCallback(q4.k_2(c), 0))
    }.real

    /** Reads JSON from [url]'s path on the API hosts; [fresh] bypasses the HTTP cache. */
    suspend fun <T> getJson(url: String, serializer: KSerializer<T>, fresh: Boolean): T =
        withContext(Dispatchers.IO) { ApiRequestCoroutine(this, url, fresh, serializer) }
    /**
     * get and fetchJson are other names for getJson, and api puts apiBase() in front of the path.
     */
    suspend fun <T> get(url: String, serializer: KSerializer<T>, fresh: Boolean): T = getJson(url, serializer, fresh)
    suspend fun <T> fetchJson(url: String, serializer: KSerializer<T>, fresh: Boolean): T = getJson(url, serializer, fresh)
    private suspend fun <T> api(path: String, serializer: KSerializer<T>, fresh: Boolean = false): T = getJson(apiBase() + path, serializer, fresh)

    /** Runs [block] with a compiled state frame as its continuation; the frame hands the value back through its owner below. */
    private fun inFrame(frame: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(frame)
    /**
     * A failure stored in the frame's result is thrown here; any other value is passed back as it
     * is.
     */
    private fun resumed(result: Any?): Any? { R3.ResultKt.throwOnFailure(result); return result }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetch(url: String, serializer: KSerializer<T>, fresh: Boolean): T =
        suspendCoroutineUninterceptedOrReturn { c -> inFrame(FetchContinuation(this, c)) { getJson(url, serializer, fresh) } }
    /**
     * Clears the top bit of the frame's label and gives back its stored result, throwing a stored
     * failure; frame must be a FetchContinuation or the cast fails.
     */
    fun fetch(@Suppress("UNUSED_PARAMETER") url: String?, frame: Continuation<*>): Any? =
        (frame as FetchContinuation).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }

    /** Sends a change (like, playlist edit...) and returns the response text. */
    suspend fun request(method: String, path: String, body: RequestBody?): String =
        suspendCoroutineUninterceptedOrReturn { c ->
            val fn = ApiRequestFunction(path, method, body?.let { H4.StringRequestBody(it) }, null)
            @Suppress("UNCHECKED_CAST")
            inFrame(SuspendInvokeState(this, c)) { withContext(Dispatchers.IO, fn as suspend CoroutineScope.() -> String) }
        }
    fun request(frame: Continuation<*>): Any? =
        (frame as SuspendInvokeState).let { it.flags = it.flags and Int.MAX_VALUE; resumed(it.result) }

    /**
     * A zero-length body, so POST calls that send nothing still have the request body OkHttp
     * requires for POST.
     */
    private val empty get() = ByteArray(0).toRequestBody()

    // --- tracks ---

    suspend fun getTrack(urn: String): Track = api("/tracks/" + enc(urn), Track.serializer()).also { currentTrack = it }
    /**
     * A null urn fails at once with a NullPointerException, before any request.
     */
    suspend fun trackCountFetcher(urn: String?): Track = getTrack(urn!!)
    suspend fun fetchTrack(urn: String): Track? =
        suspendCoroutineUninterceptedOrReturn { c -> inFrame(LoaderContinuation(this, c)) { getTrack(urn) } }
    fun load(@Suppress("UNUSED_PARAMETER") urn: Any?, frame: Continuation<*>): Any? =
        (frame as LoaderContinuation).let { it.labelBits = it.labelBits and Int.MAX_VALUE; resumed(it.result) }

    /** The tracks of a station or playlist, every page in order. */
    suspend fun loadTrackList(urn: String): List<Track> =
        suspendCoroutineUninterceptedOrReturn { c ->
            inFrame(PlayerContinuation(this, c)) {
                // Keyed by urn with putIfAbsent, so a track met again on a later page keeps its
                // first place and its first copy.
                val all = LinkedHashMap<String, Track>()
                var page = 0
                // At most 20 pages of 50, i.e. 1000 tracks; with pages of 50 (hasMore true) then
                // 12 (hasMore false) the loop stops after the second and keeps up to 62 tracks.
                while (page < 20) {
                    val p = fetchTracks(urn, page++, 50)
                    p.items.forEach { all.putIfAbsent(it.urn, it) }
                    // An empty page also stops the loop, even if the server still says hasMore.
                    if (!p.hasMore || p.items.isEmpty()) break
                }
                all.values.toList()
            }
        }
    fun loadAll(@Suppress("UNUSED_PARAMETER") urn: Any?, frame: Continuation<*>): Any? =
        (frame as PlayerContinuation).let { it.labelBits = it.labelBits and Int.MAX_VALUE; resumed(it.result) }

    suspend fun fetchTracks(urn: String, page: Int, limit: Int): PagedTracks =
        api("/playlists/${enc(urn)}/tracks?page=$page&limit=$limit", PagedTracks.serializer())
    /**
     * Always 50 per page, with fresh passed through to bypass the cache when asked.
     */
    suspend fun getTracksPage(urn: String, page: Int, fresh: Boolean): PagedTracks =
        api("/playlists/${enc(urn)}/tracks?page=$page&limit=50", PagedTracks.serializer(), fresh)

    /** Page [page] of the tracks related to [urn]. */
    suspend fun fetchRelated(page: Int, urn: String): PagedTracks = relatedTracks(page, urn)
    /**
     * One request of up to limit tracks, with no paging; relatedTracks instead pages 20 at a time.
     */
    suspend fun fetchRelatedTracks(limit: Int, urn: String): List<Track> =
        api("/tracks/${enc(urn)}/related?limit=$limit", PagedTracks.serializer()).items
    suspend fun relatedTracks(page: Int, urn: String): PagedTracks = api("/tracks/${enc(urn)}/related?page=$page&limit=20", PagedTracks.serializer())
    /**
     * Same request with the arguments the other way round.
     */
    suspend fun relatedTracks(urn: String, page: Int): PagedTracks = relatedTracks(page, urn)

    /**
     * Goes through request rather than getJson, so the plain response text comes back undecoded.
     */
    suspend fun resolveStream(urn: String): String = request("GET", "/stream/${enc(urn)}/resolve", null)
    suspend fun warmup(urn: String) { request("POST", "/stream/${enc(urn)}/warmup", empty) }

    // --- search and links ---

    @Serializable
    data class Page<T>(
        @SerialName("collection") val items: List<T> = emptyList(),
        @SerialName("total_results") val count: Int = 0,
        @SerialName("has_more") val hasMore: Boolean = false,
    )

    /**
     * Fields missing from the reply fall back to their defaults: empty status and no tracks.
     */
    @Serializable
    data class Vibe(val status: String = "", @SerialName("collection") val tracks: List<Track> = emptyList())

    /**
     * Every kind uses the same query string and paged wrapper, only the item serializer changes.
     */
    private suspend fun <T> search(kind: String, q: String, page: Int, limit: Int, s: KSerializer<T>) =
        api("/search/$kind?q=${enc(q)}&page=$page&limit=$limit", Page.serializer(s))
    suspend fun getTracks(q: String, page: Int, limit: Int) = search("tracks", q, page, limit, Track.serializer())
    suspend fun getUsers(q: String, page: Int, limit: Int) = search("users", q, page, limit, Artist.serializer())
    suspend fun searchUsers(q: String, page: Int, limit: Int) = getUsers(q, page, limit)
    suspend fun getPlaylists(q: String, page: Int, limit: Int) = search("playlists", q, page, limit, Playlist.serializer())
    suspend fun searchPlaylists(q: String, page: Int, limit: Int) = getPlaylists(q, page, limit)
    suspend fun searchVibe(q: String): Vibe = api("/search/vibe?q=${enc(q)}", Vibe.serializer(), true)

    /** What a pasted link points at; null when the server knows nothing of it. */
    suspend fun resolve(url: String): ResolveResult? = try {
        /**
         * A 404 from the server means an unknown link and gives null; any other ServiceException
         * is rethrown.
         */
        api("/resolve?url=${enc(url)}", ResolveResult.serializer())
    } catch (e: app.player.ServiceException) {
        if (e.status == 404) null else throw e
    }

    // --- artists ---

    suspend fun getArtist(id: String): Artist = api("/users/${enc(id)}", Artist.serializer())
    suspend fun fetchArtist(id: String): Artist = getArtist(id)
    suspend fun fetchArtistTracks(id: String, page: Int, limit: Int): PagedTracks =
        api("/users/${enc(id)}/tracks?page=$page&limit=$limit", PagedTracks.serializer())
    suspend fun fetchArtistTracks(limit: Int, id: String): List<Track> = fetchArtistTracks(id, 0, limit).items
    suspend fun fetchArtistTracks(id: String): List<Track> = fetchArtistTracks(id, 0, 30).items
    suspend fun fetchArtistPlaylists(id: String) = api("/users/${enc(id)}/playlists", Page.serializer(Playlist.serializer()))
    suspend fun fetchUserTracksPage(id: String, page: Int): PagedTracks = fetchArtistTracks(id, page, 50)
    suspend fun fetchTrackPage(id: String, page: Int, limit: Int): PagedTracks = fetchArtistTracks(id, page, limit)
    suspend fun getAura(id: String): AuraInfo? = api("/users/${enc(id)}/aura", AuraInfo.serializer())

    // --- the user's library ---

    suspend fun fetchPage(page: Int, limit: Int): PagedTracks =
        suspendCoroutineUninterceptedOrReturn { c -> inFrame(ResumeWrapper(this, c)) { likedTracks(page, limit) } }
    fun fetchPage(@Suppress("UNUSED_PARAMETER") page: Int, frame: Continuation<*>, @Suppress("UNUSED_PARAMETER") unused: Any?): Any? =
        (frame as ResumeWrapper).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }
    /**
     * Always fresh, so a like just made shows on the next load.
     */
    suspend fun likedTracks(page: Int, limit: Int): PagedTracks = api("/me/likes/tracks?page=$page&limit=$limit", PagedTracks.serializer(), true)
    suspend fun unlike(urn: String) { request("DELETE", "/likes/tracks/" + enc(urn), null) }
    suspend fun deleteDislike(urn: String) { request("DELETE", "/dislikes/" + enc(urn), null) }
    /** The account's disliked tracks, oldest first. */
    suspend fun fetchDislikes(): List<Track> = api("/dislikes?limit=1000", PagedTracks.serializer(), true).items
    /** Blocks [artist] on the server (its kind and id in the path, a BlockInput body). */
    @Suppress("UNCHECKED_CAST")
    suspend fun blockArtist(artist: BlockedArtist) {
        // Only name, avatarUrl and scUserIds go in the body; kind and id travel in the path.
        val input = BlockInput(artist.name, artist.avatarUrl, artist.scUserIds)
        request("POST", "/blocked-artists/${enc(artist.kind)}/${enc(artist.id)}", jsonBody(json.encodeToString(BlockInput.`$serializer`.INSTANCE as KSerializer<BlockInput>, input)))
    }
    /** The account's blocked artists and users. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBlockedArtists(): List<BlockedArtist> =
        api("/blocked-artists", BlockedList.`$serializer`.INSTANCE as KSerializer<BlockedList>, true).collection as List<BlockedArtist>

    /**
     * First page of 50 playlists, allowed to come from the cache.
     */
    suspend fun fetchPlaylists(): Page<Playlist> = fetchPlaylistsPage(0, false)
    suspend fun fetchPlaylistsPage(page: Int, fresh: Boolean): Page<Playlist> =
        api("/me/playlists?limit=50&page=$page", Page.serializer(Playlist.serializer()), fresh)

    @Serializable
    data class Created(val urn: String? = null, val queued: Boolean = false)

    /**
     * Sends {"title":...,"sharing":...,"tracks":[...]} and decodes the reply; a reply without urn
     * or queued leaves them null and false.
     */
    suspend fun createPlaylist(title: String, sharing: String, tracks: List<String>): Created {
        val body = buildJsonObject {
            put("title", title); put("sharing", sharing)
            putJsonArray("tracks") { tracks.forEach { add(JsonPrimitive(it)) } }
        }
        return json.decodeFromString(Created.serializer(), request("POST", "/playlists", jsonBody(body.toString())))
    }
    /**
     * Each edit sends a single key, so rename and sharing changes never touch the other field.
     */
    private suspend fun edit(urn: String, key: String, value: String) {
        request("PUT", "/playlists/" + enc(urn), jsonBody(buildJsonObject { put(key, value) }.toString()))
    }
    suspend fun renamePlaylist(urn: String, title: String) = edit(urn, "title", title)
    suspend fun setSharing(urn: String, sharing: String) = edit(urn, "sharing", sharing)
    suspend fun addTrack(urn: String, track: String) { request("POST", "/playlists/${enc(urn)}/tracks/${enc(track)}", empty) }
    suspend fun removeTrack(urn: String, track: String) { request("DELETE", "/playlists/${enc(urn)}/tracks/${enc(track)}", null) }
    /**
     * Sends the full track list in its new order, with a PUT on the playlist's tracks.
     */
    suspend fun setTrackOrder(urn: String, tracks: List<String>) {
        val body = buildJsonObject { putJsonArray("tracks") { tracks.forEach { add(JsonPrimitive(it)) } } }
        request("PUT", "/playlists/${enc(urn)}/tracks", jsonBody(body.toString()))
    }
    suspend fun syncPlaylist(urn: String) { request("POST", "/playlists/${enc(urn)}/sync", empty) }

    // --- wave ---

    @Serializable
    data class WavePage(@SerialName("collection") val tracks: List<Track> = emptyList(), val cursor: String = "")

    /** A wave page and the cursor to continue it ("local-radio" asks for the on-device radio). */
    suspend fun fetchWaveTracks(cursor: String?): Pair<List<Track>, String> =
        api("/recommendations/wave" + (cursor?.let { "?cursor=" + enc(it) } ?: ""), WavePage.serializer(), true).let { it.tracks to it.cursor }
    suspend fun fetchWave(cursor: String?) = fetchWaveTracks(cursor)
    suspend fun fetchTracks(cursor: String?) = fetchWaveTracks(cursor)
    /**
     * Any failure of the fetch comes back inside the Result instead of being thrown.
     */
    suspend fun waveTracks(cursor: String?): Result<List<Track>> = runCatching { fetchWaveTracks(cursor).first }
    /**
     * Asks for a wave seeded by the given track, always fresh; the cursor in the reply is dropped.
     */
    suspend fun waveFromTrack(seed: String, @Suppress("UNUSED_PARAMETER") defaults: Int): List<Track> =
        api("/recommendations/wave?seed=" + enc(seed), WavePage.serializer(), true).tracks
    /** Posts skip/play counts for the wave at [cursor]; gives the next cursor. */
    suspend fun sendWaveFeedback(negatives: Int, positives: Int, cursor: String): String? =
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, app.player.WaveFeedbackRequest(negatives, positives, null, cursor) as suspend CoroutineScope.() -> String?)

    // --- account ---

    @Serializable
    data class DeviceLogin(val id: String, @SerialName("user_code") val userCode: String, val url: String? = null)

    @Serializable
    data class LinkStatus(val state: String = "", val token: String? = null, @SerialName("claimed_by") val claimedBy: String? = null)

    @Serializable
    data class Claim(val token: String? = null)

    @Serializable
    data class Subscription(val plan: String? = null)

    @Serializable
    private data class Valid(val valid: Boolean? = null)

    /**
     * Starts a device sign-in and decodes its id, user code and optional url from the reply text.
     */
    suspend fun login(): DeviceLogin = json.decodeFromString(DeviceLogin.serializer(), request("POST", "/auth/login", empty))
    suspend fun fetchAuthStatus(): LoginStatus = api("/auth/status", LoginStatus.serializer(), true)
    suspend fun createLink(showDialog: Boolean): DeviceLogin =
        json.decodeFromString(DeviceLogin.serializer(), request("POST", "/links?dialog=$showDialog", empty))
    suspend fun linkStatus(id: String): LinkStatus = api("/links/" + enc(id), LinkStatus.serializer(), true)
    /**
     * Both the pull flag and the page go in the query; a reply without a token gives Claim(null).
     */
    suspend fun claimLink(pull: Boolean, page: String): Claim =
        json.decodeFromString(Claim.serializer(), request("POST", "/links/claim?pull=$pull&page=${enc(page)}", empty))
    suspend fun fetchMeProfile(): MeProfile = api("/me", MeProfile.serializer(), true)
    suspend fun fetchSubscription(): Subscription = api("/me/subscription", Subscription.serializer(), true)
    suspend fun fetchListeningStats(range: String): ListeningStats = api("/me/stats?range=" + enc(range), ListeningStats.serializer(), true)

    /** Keeps the session the sign-in gave (prefs "scd", as App reads it at start). */
    fun saveSession(context: Context, id: String?) {
        // The in-memory copies change first, so the next request already sends the new id; the
        // prefs write is applied in the background, and a null id removes the stored one.
        sessionId = id
        pendingToken = id
        ClientHolder.sessionId = id
        context.getSharedPreferences("scd", Context.MODE_PRIVATE).edit().putString("session_id", id).apply()
    }

    /** Asks for a fresh session; gives the HTTP status. */
    suspend fun refreshSession(): Int = try {
        // Any successful reply counts as 200; a status error gives its own code, and any other
        // exception is thrown to the caller.
        request("POST", "/auth/refresh", empty); 200
    } catch (e: HttpStatusException) { e.statusCode }

    /** Whether the server still knows the session: false when it says no, null when it cannot be asked. */
    suspend fun checkSession(): Boolean? =
        suspendCoroutineUninterceptedOrReturn { c ->
            inFrame(RetryContinuation(this, c)) {
                // A reply without "valid" gives null as well, so null means the answer is unknown.
                try { api("/auth/session", Valid.serializer(), true).valid } catch (e: app.player.ServiceException) {
                    // Only 401 counts as a session the server rejects; other server errors, like
                    // network failures, give null.
                    if (e.status == 401) false else null
                } catch (e: IOException) { null }
            }
        }
    fun retry(@Suppress("UNUSED_PARAMETER") attempt: Int, frame: Continuation<*>, @Suppress("UNUSED_PARAMETER") unused: Any?): Any? =
        (frame as RetryContinuation).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }

    /** Whether the API answers its health check. */
    /** Whether the current API host answers its /health probe (HealthProbeCoroutine): NetworkMonitor's server check. */
    suspend fun ping(): Boolean = runHalf(HealthProbeCoroutine(2, null))

    /**
     * source is left out of the body entirely when it is null, rather than sent as null.
     */
    suspend fun reportTrackEvent(user: String, track: String, event: String, source: String? = null) {
        val body = buildJsonObject { put("user", user); put("track", track); put("event", event); source?.let { put("source", it) } }
        request("POST", "/history", jsonBody(body.toString()))
    }
    /**
     * Posts an empty body to /events/ followed by the encoded key, and drops the response text.
     */
    suspend fun sendSilently(key: String) { request("POST", "/events/" + enc(key), empty) }
}
