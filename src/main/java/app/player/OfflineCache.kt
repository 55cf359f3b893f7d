package app.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Request

/**
 * The player's network data source. A stream URL (".../stream/<urn>") opens from the first candidate
 * StreamUrlCollector yields that answers: the offline copy, the source that worked before, the relay
 * URL and the other relays. The working source is kept per track (StreamResolver); a track with
 * none is marked. The companion holds the candidate rules and the in-memory caches.
 */
class OfflineCache(private val client: H4.C_2) : BaseDataSource(true), F1.h {
    private var spec: DataSpec? = null
    private var response: okhttp3.Response? = null
    private var input: InputStream? = null
    private var openedUri: Uri? = null
    private var remaining = C.LENGTH_UNSET.toLong()

    /** Where the server redirects a URL to, asked once without following it; null when it does not. */
    fun lookup(url: String): String? = redirects[url] ?: runCatching {
        client.real.newBuilder().followRedirects(false).build().newCall(Request.Builder().url(url).head().build()).execute()
            .use { r -> r.header("Location")?.takeIf { r.isRedirect } }
    }.getOrNull()?.also { redirects[url] = it }

    override fun open(dataSpec: DataSpec): Long {
        transferInitializing(dataSpec)
        val url = dataSpec.uri.toString()
        val id = trackKey(url)
        val candidates = sequence { with(StreamUrlCollector(url, id?.let { StreamResolver.sourceUrls[it] }, null, this@OfflineCache)) { collect() } }
        for (candidate in candidates) {
            if (CdnBlacklist.isBlocked(candidate)) continue
            val length = runCatching { openCandidate(candidate, dataSpec) }.getOrNull() ?: continue
            if (id != null) {
                if (!candidate.startsWith("file:")) StreamResolver.sourceUrls[id] = candidate
                StreamResolver.noSourceSince.remove(id)
            }
            openedUri = Uri.parse(candidate)
            spec = dataSpec
            remaining = length
            transferStarted(dataSpec)
            return length
        }
        if (id != null) StreamResolver.noSourceSince[id] = System.currentTimeMillis()
        throw HttpDataSource.HttpDataSourceException("no source for $url", dataSpec,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
    }

    /** Opens one candidate at the spec's position; its length, or null when it does not answer. */
    private fun openCandidate(candidate: String, dataSpec: DataSpec): Long? {
        val pos = dataSpec.position
        if (candidate.startsWith("file:")) {
            val file = File(Uri.parse(candidate).path ?: return null)
            if (!file.isFile || file.length() <= pos) return null
            input = FileInputStream(file).also { it.skip(pos) }
            return if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.length else file.length() - pos
        }
        val request = Request.Builder().url(candidate)
        if (pos > 0 || dataSpec.length != C.LENGTH_UNSET.toLong()) {
            val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (pos + dataSpec.length - 1).toString()
            request.header("Range", "bytes=$pos-$end")
        }
        dataSpec.httpRequestHeaders.forEach { (k, v) -> request.header(k, v) }
        val r = client.real.newCall(request.build()).execute()
        if (!r.isSuccessful) { r.close(); return null }
        val body = r.body ?: run { r.close(); return null }
        response = r
        input = body.byteStream().also { if (r.code == 200 && pos > 0) it.skip(pos) }
        val size = body.contentLength()
        return when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            size < 0 -> C.LENGTH_UNSET.toLong()
            r.code == 200 -> size - pos
            else -> size
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (remaining == 0L) return C.RESULT_END_OF_INPUT
        val want = if (remaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), remaining).toInt()
        val n = input?.read(buffer, offset, want) ?: return C.RESULT_END_OF_INPUT
        if (n == -1) return C.RESULT_END_OF_INPUT
        if (remaining != C.LENGTH_UNSET.toLong()) remaining -= n
        bytesTransferred(n)
        return n
    }

    override fun getUri(): Uri? = openedUri

    override fun close() {
        runCatching { input?.close() }
        runCatching { response?.close() }
        input = null
        response = null
        openedUri = null
        if (spec != null) {
            spec = null
            transferEnded()
        }
    }

    companion object {
        private val redirects = ConcurrentHashMap<String, String>()
        @JvmField val playlistCache = ConcurrentHashMap<String, Any>()
        @JvmField val trackCache = ConcurrentHashMap<String, Any>()
        @JvmField val artistCache = ConcurrentHashMap<String, Any>()
        /** A fallback URL per media type, for streams of a type the relays do not serve. */
        @JvmField val mediaTypeUrls = ConcurrentHashMap<String, String>()

        val cacheDir: File? get() = core.OfflineCache.dir

        @JvmStatic fun fileName(urn: String, quality: String): String = OfflineCacheKeys.spoolFileName(urn, quality)

        /** The track urn of a stream URL (".../stream/<urn>?..."). */
        @JvmStatic
        fun trackKey(url: String): String? =
            url.substringAfter("/stream/", "").substringBefore('?').substringBefore('/').takeIf { it.isNotEmpty() }?.let { URLDecoder.decode(it, "UTF-8") }

        /** The track's offline copies as file URLs, HQ first. */
        @JvmStatic
        fun candidateUrls(id: String): List<String> {
            val dir = cacheDir ?: return emptyList()
            return listOf("hq", "sq").map { File(dir, fileName(id, it)) }.filter { it.length() > 0 }.map { Uri.fromFile(it).toString() }
        }

        @JvmStatic fun resolveLocal(url: String): String? = trackKey(url)?.let { candidateUrls(it).firstOrNull() }
        @JvmStatic fun expand(localUrl: String): List<String> = listOf(localUrl)

        /** A source that gave unplayable data is tried after the others. */
        @JvmStatic fun isCached(url: String): Boolean = StreamResolver.badSources.containsKey(url)
        @JvmStatic fun isAudio(mediaType: String?): Boolean = mediaType?.startsWith("audio/") == true
        @JvmStatic fun isVideo(mediaType: String?): Boolean = mediaType?.startsWith("video/") == true
        @JvmStatic fun findStreamUrl(resolver: OfflineCache, url: String): String? = resolver.lookup(url)
        @JvmStatic fun directUrl(owner: OfflineCache, url: String): String? = trackKey(url)?.let { StreamResolver.sourceUrls[it] }
        @JvmStatic fun isExcluded(key: String): Boolean = HqExclusions.isExcluded(key)

        /** A track that found no source in the last minute waits behind the other candidates. */
        @JvmStatic
        fun isDeferred(key: String): Boolean =
            StreamResolver.noSourceSince[key]?.let { System.currentTimeMillis() - it < 60_000L } ?: false

        /** The same stream on every other relay. */
        @JvmStatic
        fun mirrorUrls(key: String): List<String> =
            ChartRepository.hosts().filter { it != ChartRepository.defaultHost() }.map { it + "/stream/" + URLEncoder.encode(key, "UTF-8") }

        @JvmStatic fun setHqRetry(url: String, on: Boolean) { trackKey(url)?.let { StreamResolver.setPreferHq(it, on) } }

        /** Forgets a track: its offline copies, its source and its cached entry. */
        @JvmStatic
        fun remove(urn: String) {
            OfflineCacheKeys.clear(urn)
            StreamResolver.invalidate(urn)
            trackCache.remove(urn)
        }

        /** A client for the storage probes that gives up sooner than the player's. */
        @JvmStatic fun create(base: H4.C_2): H4.C_2 = H4.C_2(base.a().b(10L).c(20L, TimeUnit.SECONDS))
    }
}
