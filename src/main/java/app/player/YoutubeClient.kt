/*
 * Talks to YouTube's InnerTube API: it posts JSON to youtubei/v1 endpoints, turns the replies into
 * TrackItem, YtAudio and YtAccount values, and writes an audio stream to a file. Every request
 * goes through call, which builds the URL, adds the account cookie when there is one and throws on
 * a non-2xx status. getStreams keeps only the audio formats of a player reply, ordered by bitrate,
 * and download writes one of them in ranged requests. playlistPage reads one page of a playlist,
 * and SourceRequests.run gathers a whole playlist by asking PagedFetcher for pages until no token
 * is left.
 */
package app.player

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The YouTube client (InnerTube on the "youtube_api" host): a video's details and audio streams,
 * playlist pages, and audio downloads. [token] gives the signed-in account's web sign-in cookie
 * (private lists such as LL), [log] takes log lines.
 */
open class YtDownloader(
    @JvmField val client: H4.C_2,
    private val token: () -> Any?,
    private val log: (Any?) -> Any?,
) {
    /**
     * Every endpoint goes through here, so the host, User-Agent and cookie rule hold for all of
     * them; the reply is parsed as one JSON element and left for the caller to walk.
     */
    private fun call(endpoint: String, body: String): JsonElement {
        // The Cookie header is added only when token() gives a non-blank String; any other value,
        // null included, sends the request without one.
        val request = Request.Builder().url("${ServiceHosts.youtube()}/youtubei/v1/$endpoint?prettyPrint=false")
            .post(body.toRequestBody("application/json".toMediaType()))
            .header("User-Agent", USER_AGENT)
            .apply { (token() as? String)?.takeIf { it.isNotBlank() }?.let { header("Cookie", it) } }
            .build()
        val (code, text) = ServiceHosts.fetch(client.real, request)
        // A non-2xx status fails the whole call with an IOException naming the endpoint, so
        // callers never see a partial or error body.
        if (code !in 200..299) throw java.io.IOException("youtube $endpoint HTTP $code")
        return SpotifyHttp.json.parseToJsonElement(text)
    }

    /**
     * Gives only the "context" member, without braces, so each caller can splice it in front of
     * its own fields, e.g. {context,"videoId":"abc"}.
     */
    private fun context(clientName: String, version: String) =
        "\"context\":{\"client\":{\"clientName\":\"$clientName\",\"clientVersion\":\"$version\",\"hl\":\"en\"}}"

    /** A video's item and its audio streams, best bitrate first. */
    fun getStreams(videoId: String): YtVideo {
        val r = call("player", "{${context(CLIENT, CLIENT_VERSION)},\"videoId\":\"$videoId\"}")
        // A missing videoDetails means the video cannot be played; the exception then carries
        // playabilityStatus.status, or "unavailable" when that is absent too.
        val details = JsonPaths.elementAt(r, "videoDetails")
        val status = JsonPaths.stringAt(r, "playabilityStatus", "status")
        if (details == null) throw java.io.IOException("youtube: $videoId ${status ?: "unavailable"}")
        // lengthSeconds comes as a string: "215" becomes 215000 ms, and a missing or non-numeric
        // value leaves the duration null; the last thumbnail in the list is the one taken.
        val item = TrackItem(
            videoId,
            JsonPaths.stringAt(details, "title").orEmpty(),
            JsonPaths.stringAt(details, "author").orEmpty(),
            JsonPaths.stringAt(details, "lengthSeconds")?.toLongOrNull()?.times(1000),
            JsonPaths.arrayAt(details, "thumbnail", "thumbnails").lastOrNull()?.let { JsonPaths.stringAt(it, "url") },
        )
        // A format is kept only if it has both a mimeType and a url and the mime type starts with
        // "audio/", so video-only formats and formats without a direct url are dropped.
        val audio = JsonPaths.arrayAt(r, "streamingData", "adaptiveFormats").mapNotNull { f ->
            val mime = JsonPaths.stringAt(f, "mimeType") ?: return@mapNotNull null
            val url = JsonPaths.stringAt(f, "url") ?: return@mapNotNull null
            if (!mime.startsWith("audio/")) return@mapNotNull null
            // A missing bitrate counts as 0, which sorts that stream last; a missing contentLength
            // becomes -1, which download reads as an unknown length.
            YtAudio(url, mime, JsonPaths.stringAt(f, "bitrate")?.toIntOrNull() ?: 0,
                JsonPaths.stringAt(f, "contentLength")?.toLongOrNull() ?: -1L, USER_AGENT, CLIENT)
        }.sortedByDescending { it.bitrate }
        log("streams $videoId: ${audio.size} audio")
        return YtVideo(item, audio)
    }

    /** The signed-in account (its name and photo) from the account menu, or null when there is none. */
    fun getAccount(): YtAccount? {
        // The account menu reply is searched depth-first for the first
        // activeAccountHeaderRenderer; without one there is no signed-in account and the method
        // gives null.
        val r = call("account/account_menu", "{${context(CLIENT, CLIENT_VERSION)}}")
        fun header(e: JsonElement): JsonElement? = when (e) {
            is JsonObject -> e["activeAccountHeaderRenderer"] ?: e.values.firstNotNullOfOrNull(::header)
            is JsonArray -> e.firstNotNullOfOrNull(::header)
            is JsonPrimitive -> null
        }
        val h = header(r) ?: return null
        // A name split into several runs is joined back together, e.g. runs "Jo" and "Ann" give
        // "JoAnn"; a missing runs array gives "".
        fun text(key: String) = JsonPaths.arrayAt(h, key, "runs").joinToString("") { JsonPaths.stringAt(it, "text").orEmpty() }
        return YtAccount(text("accountName"), JsonPaths.arrayAt(h, "accountPhoto", "thumbnails").lastOrNull()?.let { JsonPaths.stringAt(it, "url") })
    }

    /** A video's item (first) and streams (second). */
    fun l(videoId: String): YtVideo = getStreams(videoId)

    /** One page of a playlist: its title, items and the next page's token. */
    fun playlistPage(playlistId: String, continuation: String?): Triple<String?, List<TrackItem>, String?> {
        // The first page is asked for by browseId "VL" + playlistId; a later page sends only the
        // continuation token, so playlistId is not used once a token is given.
        val r = call("browse", "{${context("WEB", "2.20240101.00.00")}," +
            (if (continuation != null) "\"continuation\":\"$continuation\"}" else "\"browseId\":\"VL$playlistId\"}"))
        val items = ArrayList<TrackItem>()
        var next: String? = null
        var title: String? = null
        fun text(e: JsonElement?) = JsonPaths.stringAt(e, "simpleText") ?: JsonPaths.arrayAt(e, "runs").joinToString("") { JsonPaths.stringAt(it, "text").orEmpty() }
        // Walks the whole reply tree in order: every playlistVideoRenderer with a videoId becomes
        // an item, and a key that matches one of the three cases is not searched any deeper.
        fun walk(e: JsonElement) {
            // Only the first continuation token and the first playlist title met are kept; later
            // ones are ignored because of the "?:" guards.
            when (e) {
                is JsonObject -> for ((k, v) in e) when (k) {
                    "playlistVideoRenderer" -> JsonPaths.stringAt(v, "videoId")?.let { id ->
                        items += TrackItem(id, text(JsonPaths.elementAt(v, "title")), text(JsonPaths.elementAt(v, "shortBylineText")),
                            JsonPaths.stringAt(v, "lengthSeconds")?.toLongOrNull()?.times(1000),
                            JsonPaths.arrayAt(v, "thumbnail", "thumbnails").lastOrNull()?.let { JsonPaths.stringAt(it, "url") })
                    }
                    "continuationCommand" -> next = next ?: JsonPaths.stringAt(v, "token")
                    "playlistMetadataRenderer" -> title = title ?: JsonPaths.stringAt(v, "title")
                    else -> walk(v)
                }
                is JsonArray -> e.forEach(::walk)
                is JsonPrimitive -> Unit
            }
        }
        walk(r)
        return Triple(title, items, next)
    }

    companion object {
        const val CLIENT = "ANDROID_MUSIC"
        const val CLIENT_VERSION = "7.27.52"
        const val USER_AGENT = "com.google.android.apps.youtube.music/7.27.52 (Linux; U; Android 14) gzip"

        /** Writes [audio] to [dest] in 1 MB ranges; true when the whole stream arrived. */
        @JvmStatic fun download(service: YtDownloader, audio: YtAudio, dest: File): Boolean {
            // Ranges are 1 MiB (1048576 bytes); for a 2500000-byte stream the requests are
            // bytes=0-1048575, 1048576-2097151 and 2097152-2499999.
            val chunk = 1L shl 20
            var done = 0L
            dest.outputStream().use { out ->
                while (audio.contentLength < 0 || done < audio.contentLength) {
                    // With an unknown length the end is left empty ("bytes=0-"), asking for the
                    // rest of the stream in one response, and the loop stops after that one
                    // response.
                    val end = if (audio.contentLength < 0) "" else minOf(done + chunk, audio.contentLength) - 1
                    val request = Request.Builder().url(audio.url).header("User-Agent", audio.userAgent).header("Range", "bytes=$done-$end").build()
                    val read = service.client.real.newCall(request).execute().use { r ->
                        if (!r.isSuccessful) throw java.io.IOException("youtube stream HTTP ${r.code}")
                        // Whatever the response body holds is appended to the file, and the loop
                        // moves on by the number of bytes actually copied, not by the size of the
                        // range asked for.
                        r.body!!.byteStream().copyTo(out)
                    }
                    // An empty response stops the loop; with a known length the result is then
                    // false, since done falls short of contentLength.
                    if (read == 0L) break
                    done += read
                    if (audio.contentLength < 0) break
                }
            }
            // True only when something was written and, for a known length, exactly that many
            // bytes arrived; a failed range throws instead and leaves a partial file at dest.
            return done > 0 && (audio.contentLength < 0 || done == audio.contentLength)
        }
    }
}

/** A video: its item ([i]) and audio streams ([j]). */
class YtVideo(@JvmField val i: TrackItem, @JvmField val j: List<YtAudio>)

/** The YouTube client the app builds (YoutubeTrackUtils.service). */
class UploadService(client: H4.C_2, token: () -> Any?, log: (Any?) -> Any?) : YtDownloader(client, token, log) {
    companion object
}

/** Reads a whole YouTube playlist a page at a time (PagedFetcher); [progress] gets the number of items read so far. */
object SourceRequests {
    /**
     * runBlocking blocks the calling thread until every page is read, so this must not be called
     * on the main thread.
     */
    @JvmStatic fun run(service: YtDownloader, playlistId: String, progress: (Any?) -> Any?): Playlist = kotlinx.coroutines.runBlocking {
        val pages = PagedFetcher(service, playlistId)
        val (title, first, token) = pages.fetchPage(null)
        val items = ArrayList(first)
        var next = token
        // progress gets the running total after each page, e.g. 100, then 200, then 250 for pages
        // of 100, 100 and 50 items.
        progress(items.size)
        while (next != null) {
            val (_, page, t) = pages.fetchPage(next)
            items += page
            progress(items.size)
            // A page with no items ends the loop even when it carries a token, so a reply that
            // keeps giving tokens for empty pages cannot loop forever.
            next = t.takeIf { page.isNotEmpty() }
        }
        // A playlist whose first page had no title is named "YouTube".
        Playlist(title ?: "YouTube", items)
    }
}
