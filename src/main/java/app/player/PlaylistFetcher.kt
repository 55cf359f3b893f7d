package app.player

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import com.albevel.android.ApiClient
import com.albevel.android.App
import com.albevel.android.PageStore
import com.albevel.android.PagedTracks
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

object PlaylistFetcher {
    /** Last computed track stats together with the time they were computed. */
    @Volatile
    var cachedStats: Pair<LoadResult, Long>? = null

    var appContext: Context? = null
    var context: Context?
        get() = appContext
        set(value) { appContext = value }

    /** Time of the last background sync start, in milliseconds. */
    var lastSyncAt: Long = 0L

    @Volatile
    var syncJob: Job? = null

    @Volatile
    var cachedProfileId: String? = null

    /** Runs [block] and reports whether it finished without an exception; cancellation is rethrown. */
    suspend fun tryRunBoolean(block: suspend () -> Unit): Boolean {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /** Decodes the image at [uri], downsampled to at most 2560 px per side and rotated per its EXIF orientation. */
    fun loadAdjustedBitmap(context: Context, uri: Uri): Bitmap? {
        val gauge = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled, so
        // the real decode can choose its sample size.
        context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(
                it,
                null,
                gauge
            )
        }
        val blurredCount = max(gauge.outWidth, gauge.outHeight)
        var rounding = 1
        // Doubles the power-of-two sample size until the longer side fits. For example, 6000 px
        // gives 3000 at 2 and 1500 at 4, so rounding is 4. If the bounds could not be read, the
        // sizes are -1 and rounding stays 1.
        while (blurredCount / rounding > 2560) rounding *= 2

        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = rounding
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val bitmap = context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(
                it,
                null,
                decodeOptions
            )
        } ?: return null
        // EXIF is read from a fresh, third stream. Any failure or missing tag falls back to
        // normal, which returns the bitmap unrotated.
        val orientation = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
        }.getOrNull() ?: ExifInterface.ORIENTATION_NORMAL

        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            // Rotate first, then mirror. postScale applies after the rotation, so swapping the
            // order would give a different result.
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
            else -> return bitmap
        }
        // createBitmap can hand back the same instance. The source is recycled only when a new
        // bitmap was made.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            .also { if (it !== bitmap) bitmap.recycle() }
    }

    /** Loads up to 40 pages of playlists; a failed page ends the paging. Duplicates are dropped by id. */
    suspend fun fetchAllPlaylists(): List<Playlist> {
        val all = ArrayList<Playlist>()
        for (page in 0 until 40) {
            val paged = try {
                ApiClient.fetchPlaylistsPage(page, page == 0)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Pages already loaded are kept. Only the failing page and later ones are lost.
                break
            }
            all.addAll(paged.items)
            if (!paged.hasMore || paged.items.isEmpty()) break
        }
        // distinctBy keeps the first playlist seen for each id.
        return all.distinctBy { it.id }
    }

    /** Pages through the user's tracks (up to 40 pages) and stores each page. */
    suspend fun syncUserTracks(userId: String) {
        for (page in 0 until 40) {
            val tracks = ApiClient.fetchUserTracksPage(userId, page)
            // Page 39 is always treated as last, so at most 40 pages are stored. Fetch errors
            // propagate and stop the sync at that page.
            val isLast = !(tracks.hasMore && tracks.items.isNotEmpty() && page != 39)
            withContext(Dispatchers.IO) {
                PageStore.savePage(userId, page, tracks.items, !isLast)
            }
            if (isLast) return
        }
    }

    fun openUrl(context: Context, url: String) {
        // Failures such as no matching activity are swallowed. NEW_TASK lets a non-Activity
        // context start the activity.
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * One level only; each value is written through its JsonElement toString. For example, {"a":1}
     * becomes "{\n  \"a\": 1\n}".
     */
    fun formatJson(json: JsonObject): String =
        json.entries.joinToString(",\n", "{\n", "\n}") { (key, value) -> "  \"$key\": $value" }

    /** Starts a background sync at most every 30 minutes, skipping metered networks when the user asked for that. */
    fun scheduleSync(context: Context?) {
        val app = context?.applicationContext ?: return
        val now = System.currentTimeMillis()
        if (Prefs.isOffline()) return
        if (ApiClient.session == null) return
        val job = syncJob
        if (job != null && job.isActive) return
        if (now - lastSyncAt < 1_800_000L) return
        // The metered check runs only for the Wi-Fi-only setting. If the ConnectivityManager is
        // missing, the sync is allowed.
        if (Prefs.wifiOnlySync.value) {
            val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager?.isActiveNetworkMetered == true) return
        }
        // Stamped before launching, so a sync that fails still blocks retries for 30 minutes
        // (1_800_000 ms).
        lastSyncAt = now
        syncJob = App.scope.launch {
            Prefs.userId()?.let { syncUserTracks(it) }
        }
    }

    /** [authToken] in the frame ResultContinuation2, which resumes here. */
    suspend fun getAuthToken(isPull: Boolean): String? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is ResultContinuation2 && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { authToken(isPull) }).startCoroutineUninterceptedOrReturn(ResultContinuation2(this, c))
    }

    private suspend fun authToken(isPull: Boolean): String? {
        if (!isPull) return null
        val claim = runCatching { ApiClient.fetchAuthStatus() }.getOrNull()
        // A blank token is treated the same as none. A failed status request also gives null.
        return claim?.token?.takeIf { it.isNotBlank() }
    }

    suspend fun copyMetricsToClipboard(context: Context) {
        val metrics = buildMetricsJson(context)
        val text = "```json\n${formatJson(metrics)}\n```"
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        if (clipboard != null) {
            runCatching { clipboard.setPrimaryClip(ClipData.newPlainText("metrics", text)) }
        }
        // Opened even if the clipboard service was unavailable.
        openUrl(context, "https://discord.gg/example-invite")
    }

    /** Builds a GitHub "new issue" URL pre-filled with a description template and the metrics JSON. */
    suspend fun reportIssue(context: Context) {
        val metrics = buildMetricsJson(context)
        val body = buildString {
            append("**Что случилось**\n\n\n")
            append("**Как повторить**\n1. \n\n")
            append("**Метрика**\n```json\n")
            append(formatJson(metrics))
            append("\n```\n")
        }
        val edition = if (context.packageName.endsWith(".full")) "Full" else "Lite"
        val title = "[$edition] "
        // Uri.encode percent-encodes newlines and non-ASCII text so the template survives inside
        // the query string.
        val url = "https://github.com/example-user/example-app/issues/new" +
            "?title=${Uri.encode(title)}&body=${Uri.encode(body)}"
        openUrl(context, url)
    }

    suspend fun refreshLinkClaim(context: Context, pageId: String, isPull: Boolean, player: G2.z_2) {
        val result = runCatching { withContext(Dispatchers.IO) { ApiClient.claimLink(isPull, pageId) } }
        val claim = result.getOrNull()
        val linkCode = claim?.token
        // The outcome is told on the main dispatcher (QrLinkClaim): a pushed session starts here.
        withContext(Dispatchers.Main) {
            QrLinkClaim(isPull, result.exceptionOrNull()?.let { R3.a_2.b(it) } ?: claim, context, linkCode, player, null).h(this, null)
        }
    }

    /** Sums play, duration, like and repost counts over the user's tracks; results are cached for 5 minutes. */
    suspend fun loadTrackStats(): LoadResult? {
        val uid = Prefs.userId() ?: return null
        val cached = cachedStats
        // A cached result younger than 5 minutes is returned as is. A failed fetch below throws
        // before the cache is written, so the old entry stays.
        if (cached != null && System.currentTimeMillis() - cached.second < 5 * 60_000L) return cached.first

        val seen = mutableSetOf<String>()
        val list = mutableListOf<Track>()
        // At most 20 pages of 50, which is 1000 tracks.
        for (page in 0 until 20) {
            val paged = ApiClient.fetchTrackPage(uid, page, 50)
            list += paged.items
            if (!paged.hasMore || paged.items.isEmpty()) break
        }
        // seen.add keeps the first occurrence of each id. Tracks with a null playCount sort as 0.
        val unique = list.filter { seen.add(it.id) }.sortedWith(compareByDescending { it.playCount ?: 0L })
        val profile = runCatching { ApiClient.fetchMeProfile() }.getOrNull()
        val result = LoadResult(
            tracks = unique,
            playCount = unique.sumOf { it.playCount ?: 0L },
            duration = unique.sumOf { it.duration ?: it.fullDuration ?: 0L },
            likes = unique.sumOf { it.likes ?: 0L },
            reposts = unique.sumOf { it.reposts ?: 0L },
            followers = profile?.followerCount,
            hasPlayCount = unique.any { it.playCount != null },
        )
        cachedStats = result to System.currentTimeMillis()
        return result
    }

    suspend fun buildMetricsJson(context: Context): JsonObject {
        val pm = context.packageManager
        val packageInfo = runCatching { pm.getPackageInfo(context.packageName, 0) }.getOrNull()
        @Suppress("DEPRECATION")
        val versionCode = packageInfo?.versionCode ?: 0
        val profileId = loadProfileId()
        // Missing values are written as empty strings, so every key is always present.
        return buildJsonObject {
            put("app", context.packageName)
            put("edition", if (context.packageName.endsWith(".full")) "full" else "lite")
            put("versionName", packageInfo?.versionName ?: "")
            put("versionCode", versionCode)
            put("uid", UserIdFormat.normalize(Prefs.userId()) ?: "")
            put("username", Prefs.username.value ?: "")
            put("profile", profileId ?: "")
            put("star", Prefs.isStarred())
            put("device", "${Build.MANUFACTURER} ${Build.MODEL}")
            put("android", "${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})")
            put("abi", Build.SUPPORTED_ABIS.firstOrNull() ?: "")
            put("language", Prefs.language())
            put("offline", Prefs.isOffline())
            put("api", ApiClient.apiBase().removePrefix("https://"))
            put("stream", StreamConfig.streamBase().removePrefix("https://"))
            put("node", StreamConfig.nodeName())
            put("downloads", TrackCache.downloads().size)
        }
    }

    /** Returns the cached profile id, or fetches it (4 s timeout) when signed in and online. */
    /** [profileId] in the frame CheckContinuation (AppDataHelper's), which resumes there. */
    suspend fun loadProfileId(): String? = suspendCoroutineUninterceptedOrReturn { c ->
        (suspend { profileId() }).startCoroutineUninterceptedOrReturn(CheckContinuation(AppDataHelper.instanceD, c))
    }

    private suspend fun profileId(): String? {
        // Only a successful id is cached. A timeout or failure returns null, and the next call
        // tries again.
        cachedProfileId?.let { return it }
        if (Prefs.userId() == null || Prefs.isOffline()) return null
        // After 4000 ms this yields null instead of throwing.
        val profile = withTimeoutOrNull(4000L) { fetchProfile() }
        val id = profile?.profileId ?: return null
        cachedProfileId = id
        return id
    }

    /** Publishes the player's position and duration, polling faster while playback runs. */
    /** [followProgress] in the frame SyncContinuation2 (AppDataHelper's). */
    suspend fun trackProgress(player: G2.z_2): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        (suspend { followProgress(player) }).startCoroutineUninterceptedOrReturn(SyncContinuation2(AppDataHelper.instanceD, c))
    }

    private suspend fun followProgress(player: G2.z_2) {
        // Never returns. It ends only when the coroutine is cancelled, at delay.
        while (true) {
            PlaybackState.position.value = player.N().coerceAtLeast(0L)
            PlaybackState.duration.value = player.P().coerceAtLeast(0L)
            val mediaId = player.a()?.a
            if (mediaId != null) NowPlaying.update(mediaId)
            delay(if (player.R()) 250L else 1000L)
        }
    }

    /** Loads one page (30 items) of an artist's tracks, dropping "wanted:" placeholders. */
    /** Page [page] of an artist's tracks with whether more follow; its state is the frame ContinuationWrapper (AppDataHelper's). */
    suspend fun fetchArtistTracksPage(artistId: String, sort: String, page: Int, role: String): Pair<List<Track>, Boolean> =
        suspendCoroutineUninterceptedOrReturn { c ->
            (suspend {
                val paged = ApiClient.getJson(
                    "${ApiClient.apiBase()}/artists/${URLEncoder.encode(artistId, "UTF-8").replace("+", "%20")}/tracks?role=$role&sort=$sort&limit=30&page=$page",
                    PagedTracks.serializer(),
                    false
                )
                val items = paged.items.filter { !it.id.startsWith("wanted:") }
                // More pages are assumed whenever the page held at least 30 items before filtering.
                val hasMore = paged.items.size >= 30
                items to hasMore
            }).startCoroutineUninterceptedOrReturn(ContinuationWrapper(AppDataHelper.instanceD, c))
        }

    /** Loads a playlist's tracks page by page (up to 100 pages) and stores each page for offline use. */
    /** A YouTube playlist read whole, as the import's TrackLoader asks for it. */
    @JvmStatic fun fetch(service: YtDownloader, playlistId: String, progress: (Any?) -> Any?): app.player.Playlist =
        SourceRequests.run(service, playlistId, progress)

    suspend fun fetch(playlistId: String) {
        for (page in 0 until 100) {
            val paged = ApiClient.getTracksPage(playlistId, page, fresh = true)
            val isLast = !(paged.hasMore && paged.tracks.isNotEmpty() && page != 99)
            withContext(Dispatchers.IO) {
                PageStore.savePage(playlistId, page, paged.tracks, !isLast)
            }
            if (isLast) return
        }
    }

    /** The playlists in the user's library. */
    suspend fun fetchLikedPlaylists(): List<Playlist> = fetchAllPlaylists()

    /** Once the network is back: the background sync, if it is due. */
    fun maybeSyncStats(context: Context?) = scheduleSync(context)
}
