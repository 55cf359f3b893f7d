package app.player

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The other services' API hosts; each can be set in the "endpoints" prefs (like ChartRepository's
 * hosts) under its key: "spotify_api", "spotify_web", "yandex_api", "youtube_api".
 */
internal object ServiceHosts {
    fun url(key: String, default: String): String =
        try { ChartRepository.sp.getString(key, null) } catch (_: UninitializedPropertyAccessException) { null }
            ?.trimEnd('/')?.ifEmpty { null } ?: default

    fun spotifyApi() = url("spotify_api", "https://api.spotify.com/v1")
    fun spotifyWeb() = url("spotify_web", "https://open.spotify.com")
    fun yandexApi() = url("yandex_api", "https://api.music.yandex.net")
    fun youtube() = url("youtube_api", "https://www.youtube.com")

    /** Sends requests for the services' own hosts (the Spotify sign-in's token check) to the hosts set here. */
    val rewrite = Interceptor { chain ->
        val url = chain.request().url.toString()
        val to = listOf("https://api.spotify.com/v1" to spotifyApi(), "https://open.spotify.com" to spotifyWeb()).firstOrNull { url.startsWith(it.first) }
        chain.proceed(if (to == null) chain.request() else chain.request().newBuilder().url(to.second + url.removePrefix(to.first)).build())
    }

    /** Runs [request] and returns the status and the body text. */
    fun fetch(client: OkHttpClient, request: Request): Pair<Int, String> =
        client.newCall(request).execute().use { it.code to (it.body?.string() ?: "") }
}

/** Walks a JSON tree by object keys (String) and array indexes (Int); any miss gives null. */
object JsonPaths {
    @JvmStatic fun elementAt(element: JsonElement?, vararg path: Any): JsonElement? {
        var e = element
        for (p in path) e = when (p) {
            is String -> (e as? JsonObject)?.get(p)
            is Int -> (e as? JsonArray)?.getOrNull(p)
            else -> null
        }
        return e
    }

    /** A missing path or a non-array value gives an empty array. */
    @JvmStatic fun arrayAt(element: JsonElement?, vararg path: Any): JsonArray =
        elementAt(element, *path) as? JsonArray ?: JsonArray(emptyList())

    /** The text of a primitive; null for a missing path, a JSON null or a non-primitive. */
    @JvmStatic fun stringAt(element: JsonElement?, vararg path: Any): String? =
        (elementAt(element, *path) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
}

/** The HTTP client and JSON reader of the Spotify import and sign-in. */
object SpotifyHttp {
    @JvmField val client: Lazy<H4.C_2> = ServiceLinks.httpClient
    @JvmField val json: E4.c_2 = app.json.Json { it.ignoreUnknownKeys = true }
}

/** Hands a token from the sign-in web view to the screen's callback, a `(token, expiresAt) -> Unit` in [callback]. */
class TokenDelivery(private val token: String, private val expiresAt: Long, private val callback: MutableState<*>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (callback.value as? (String, Long) -> Unit)?.invoke(token, expiresAt)
    }
}

/** At most [pages] pages of a list are read; a longer list is imported in part. */
class FetchLimit(@JvmField val pages: Int)

/** Spotify Web API reads with a bearer [token]. */
class SpotifyClient(private val client: http.HttpClient, private val token: String?) {
    /** The last paged read stopped at the page limit. */
    @JvmField var partial = false

    fun get(pathOrUrl: String): JsonElement {
        val url = if ("://" in pathOrUrl) pathOrUrl else ServiceHosts.spotifyApi() + pathOrUrl
        val (code, body) = ServiceHosts.fetch(client.real, Request.Builder().url(url).header("Authorization", "Bearer $token").build())
        when (code) {
            in 200..299 -> return SpotifyHttp.json.parseToJsonElement(body)
            401 -> throw SpotifyException("sp_token", "spotify HTTP 401")
            403 -> throw SpotifyException(if ("/playlists/" in url) "sp_not_owned" else "sp_forbidden", "spotify HTTP 403")
            else -> throw SpotifyException("http", "spotify HTTP $code: ${body.take(120)}")
        }
    }

    /**
     * Reads every page from [path] (following "next"), takes each item's track through [select]
     * and parses it; [progress] gets the number listed so far and the total.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchPaged(path: String, select: (Any?) -> Any?, progress: (Any?, Any?) -> Any?, completion: kotlin.coroutines.Continuation<*>?): ArrayList<ParsedTrack> =
        fetchPaged(path, select, progress, Int.MAX_VALUE)

    fun fetchPaged(path: String, select: (Any?) -> Any?, progress: (Any?, Any?) -> Any?, maxPages: Int): ArrayList<ParsedTrack> {
        val out = ArrayList<ParsedTrack>()
        var next: String? = path
        var pages = 0
        partial = false
        while (next != null) {
            if (pages++ == maxPages) { partial = true; break }
            val page = get(next)
            for (item in JsonPaths.arrayAt(page, "items")) parseTrack(select(item) as? JsonElement)?.let(out::add)
            progress(out.size, JsonPaths.stringAt(page, "total")?.toIntOrNull() ?: out.size)
            next = JsonPaths.stringAt(page, "next")
        }
        return out
    }

    companion object {
        /** A Spotify track object: its artists joined by ", ", name and duration. */
        @JvmStatic fun parseTrack(track: JsonElement?): ParsedTrack? {
            val title = JsonPaths.stringAt(track, "name") ?: return null
            val artists = JsonPaths.arrayAt(track, "artists").mapNotNull { JsonPaths.stringAt(it, "name") }
            return ParsedTrack(artists.joinToString(", "), title, JsonPaths.stringAt(track, "duration_ms")?.toLongOrNull())
        }
    }
}

/** A Spotify track, album or playlist read through the Web API or, without one, the public embed page. */
class SpotifyApi(private val client: http.HttpClient, token: String?) {
    private val api = SpotifyClient(client, token)

    /** The list through the Web API; null for a type it does not read or an empty list. */
    fun fetchViaApi(type: String, id: String, limit: FetchLimit): DownloadResult? {
        val none: (Any?, Any?) -> Any? = { _, _ -> Unit }
        return when (type) {
            "track" -> SpotifyClient.parseTrack(api.get("/tracks/$id"))?.let { DownloadResult("${it.artist} \u2014 ${it.title}", listOf(it), false) }
            "album" -> {
                val name = JsonPaths.stringAt(api.get("/albums/$id"), "name") ?: "Spotify"
                DownloadResult(name, api.fetchPaged("/albums/$id/tracks?limit=50", { it }, none, limit.pages), api.partial)
            }
            "playlist" -> {
                val name = JsonPaths.stringAt(api.get("/playlists/$id?fields=name"), "name") ?: "Spotify"
                val tracks = api.fetchPaged("/playlists/$id/tracks?limit=100", { JsonPaths.elementAt(it as JsonElement, "track") }, none, limit.pages)
                DownloadResult(name, tracks, api.partial)
            }
            else -> null
        }?.takeIf { it.tracks.isNotEmpty() }
    }

    /** The list from the embed page's page data (entity name and trackList, or a single track). */
    fun fetchViaEmbed(type: String, id: String): DownloadResult {
        val url = "${ServiceHosts.spotifyWeb()}/embed/$type/$id"
        val (code, html) = ServiceHosts.fetch(client.real, Request.Builder().url(url).header("User-Agent", "Mozilla/5.0").build())
        if (code !in 200..299) throw SpotifyException("embed", "spotify embed HTTP $code")
        val data = Regex("<script id=\"__NEXT_DATA__\"[^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL).find(html)?.groupValues?.get(1)
            ?: throw SpotifyException("embed", "spotify embed: no page data")
        val entity = JsonPaths.elementAt(SpotifyHttp.json.parseToJsonElement(data), "props", "pageProps", "state", "data", "entity")
            ?: throw SpotifyException("embed", "spotify embed: no entity")
        val name = JsonPaths.stringAt(entity, "name") ?: JsonPaths.stringAt(entity, "title") ?: "Spotify"
        val list = JsonPaths.arrayAt(entity, "trackList")
        val tracks = if (list.isEmpty()) listOfNotNull(SpotifyClient.parseTrack(entity))
        else list.mapNotNull { t ->
            JsonPaths.stringAt(t, "title")?.let { ParsedTrack(JsonPaths.stringAt(t, "subtitle").orEmpty(), it, JsonPaths.stringAt(t, "duration")?.toLongOrNull()) }
        }
        if (tracks.isEmpty()) throw SpotifyException("empty", "spotify embed: no tracks")
        return DownloadResult(if (list.isEmpty()) tracks[0].toString() else name, tracks, false)
    }
}

/** Yandex Music API reads with an OAuth [token]. */
class MusicApiClient(private val client: http.HttpClient, @JvmField val token: String?) {
    private fun request(path: String) = Request.Builder().url(ServiceHosts.yandexApi() + path)
        .apply { if (!token.isNullOrBlank()) header("Authorization", "OAuth $token") }

    private fun send(request: Request): JsonElement {
        val (code, body) = ServiceHosts.fetch(client.real, request)
        if (code == 401 || code == 403) throw TokenException("token", "yandex HTTP $code")
        if (code !in 200..299) throw java.io.IOException("yandex HTTP $code: ${body.take(120)}")
        return SpotifyHttp.json.parseToJsonElement(body)
    }

    fun get(path: String): JsonElement = send(request(path).build())

    /** The tracks of [ids] (100 a request); [progress] gets the ids done and the tracks found so far. */
    fun toResult(ids: List<String>, progress: (Any?, Any?) -> Any?): List<ParsedTrack> {
        val out = ArrayList<ParsedTrack>()
        ids.chunked(100).forEachIndexed { i, chunk ->
            val body = FormBody.Builder().add("track-ids", chunk.joinToString(",")).build()
            JsonPaths.arrayAt(send(request("/tracks").post(body).build()), "result").mapNotNullTo(out, ::parseTrack)
            progress(minOf(ids.size, (i + 1) * 100), out.size)
        }
        return out
    }

    /** A playlist's entries: those carrying their track are read at once, the rest by id. */
    fun toTracks(entries: JsonArray, progress: (Any?, Any?) -> Any?): List<ParsedTrack> {
        if (entries.all { JsonPaths.elementAt(it, "track") != null }) return entries.mapNotNull { parseTrack(JsonPaths.elementAt(it, "track")) }
        return toResult(entries.mapNotNull { JsonPaths.stringAt(it, "id") }, progress)
    }

    companion object {
        /** A track object: artists joined by ", ", title (with its version) and durationMs; null without a title. */
        @JvmStatic fun parseTrack(track: JsonElement?): ParsedTrack? {
            val title = JsonPaths.stringAt(track, "title") ?: return null
            val version = JsonPaths.stringAt(track, "version")
            val artists = JsonPaths.arrayAt(track, "artists").mapNotNull { JsonPaths.stringAt(it, "name") }
            return ParsedTrack(artists.joinToString(", "), if (version.isNullOrBlank()) title else "$title ($version)",
                JsonPaths.stringAt(track, "durationMs")?.toLongOrNull())
        }
    }
}
