package app.player

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.albevel.android.ApiClient
import com.albevel.android.LocalPlaylist
import com.albevel.android.LyricsResponse
import com.albevel.android.R
import com.albevel.android.TrackCache
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import kotlin.coroutines.Continuation

/** A genre picked in the stats: its key and shown name. */
data class GenreSelection(@JvmField val key: String, @JvmField val label: String)

/** Local playlists in the server's order ([order]: id → position); the ones the server lacks go last. */
class PlaylistOrderComparator(private val order: Map<String, Int>, @Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<LocalPlaylist> {
    override fun compare(a: LocalPlaylist, b: LocalPlaylist): Int = rank(a).compareTo(rank(b))

    private fun rank(p: LocalPlaylist): Int = (p.remoteUrn ?: p.id).let { order[it] ?: order[p.id] } ?: Int.MAX_VALUE
}

/** R8's comparator group under the name EqDialogs calls: kind 0 orders audio outputs by their kind's rank (SortComparator). */
@Suppress("UNCHECKED_CAST")
class OptionComparator(kind: Int) : Comparator<Any?> by (SortComparator(kind) as Comparator<Any?>)

/** A new cache period: entries older than it leave the media cache, then the setting shows as set. */
class CacheTrimTask(private val text: MutableState<String>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { CacheCleaner.clean() }
        text.value = AppStorage.cacheDays.value.toString()
    }
}

/** The lyrics of a track from the relay; null when it has none or cannot be reached. */
suspend fun LyricsRequest(urn: String): LyricsResponse? = runCatching {
    ApiClient.getJson(ApiClient.apiBase() + "/tracks/" + URLEncoder.encode(urn, "UTF-8") + "/lyrics", LyricsResponse.serializer(), false)
}.getOrNull()

/** After the session was refreshed: the current item is fetched again from where it stopped. */
class ReloadAfterRefreshJob(private val controller: G2.z_2) {
    operator fun invoke() {
        val item = controller.a() ?: return
        val index = controller.J()
        val position = controller.N()
        val builder = item.a()
        builder.b = ApiClient.streamUrl(item.a, 6)?.let { Uri.parse(it) }
        controller.replaceMediaItem(index, builder.a().real)
        controller.seekTo(index, position)
        controller.c()
        controller.G()
    }
}

/** The accent colour of an artwork: its most vivid colour, or the fallback when it has none. */
fun AccentColorCoroutine(bitmap: Bitmap, fallback: Long, @Suppress("UNUSED_PARAMETER") cache: Boolean): Int {
    val small = Bitmap.createScaledBitmap(bitmap, 24, 24, true)
    val hsv = FloatArray(3)
    var best = fallback.toInt()
    var bestScore = 0.2f
    for (y in 0 until small.height) for (x in 0 until small.width) {
        val pixel = small.getPixel(x, y)
        android.graphics.Color.colorToHSV(pixel, hsv)
        val score = hsv[1] * hsv[2]
        if (score > bestScore) {
            bestScore = score
            best = pixel or (0xFF shl 24)
        }
    }
    return best
}

/** One more page of a playlist's tracks for the paged list. */
class LoadTracksPage(
    private val playlistUrn: String,
    private val page: Int,
    private val tracks: MutableState<List<Track>>,
    private val error: MutableState<String?>,
    private val currentPage: androidx.compose.runtime.MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** LaunchOnceCoroutine's launch: the page counter is its O.d0_2 holder. */
    constructor(playlistUrn: String, page: Int, tracks: MutableState<List<Track>>, error: MutableState<String?>, currentPage: O.d0_2, hasMore: MutableState<Boolean>, loading: MutableState<Boolean>, completion: Continuation<*>?) :
        this(playlistUrn, page, tracks, error, currentPage.state, hasMore, loading, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val paged = ApiClient.getTracksPage(playlistUrn, page, false)
            tracks.value = (tracks.value + paged.items).distinctBy { it.urn }
            currentPage.intValue = page
            hasMore.value = paged.hasMore && paged.items.isNotEmpty()
            error.value = null
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error.value = e.message ?: e.javaClass.simpleName
        } finally {
            loading.value = false
        }
    }
}

/**
 * Imports the picked audio file into the downloads with its album's cover (TrackImporter): its title, artist and
 * length as MediaStore gives them, else its file name. Gives how many tracks were imported.
 */
suspend fun ScanUriCoroutine(context: Context, uri: Uri): Int = kotlinx.coroutines.coroutineScope {
    val resolver = context.contentResolver
    val row = HashMap<String, String?>()
    runCatching {
        resolver.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) for (i in 0 until c.columnCount) row[c.getColumnName(i)] = c.getString(i)
        }
    }
    val name = row[android.provider.OpenableColumns.DISPLAY_NAME] ?: uri.lastPathSegment ?: "track"
    val track = Track("local:" + uri.toString().hashCode().toUInt(), row[android.provider.MediaStore.MediaColumns.TITLE] ?: name.substringBeforeLast('.'),
        duration = row[android.provider.MediaStore.MediaColumns.DURATION]?.toLongOrNull(),
        user = row[android.provider.MediaStore.Audio.AudioColumns.ARTIST]?.let { com.albevel.android.TrackUser(username = it) })
    val source = resolver.openInputStream(uri) ?: return@coroutineScope 0
    val cover = row[android.provider.MediaStore.Audio.AudioColumns.ALBUM_ID]?.let {
        runCatching { resolver.openInputStream(Uri.parse("content://media/external/audio/albumart/$it")) }.getOrNull()
    }
    @Suppress("UNCHECKED_CAST")
    val imported = (TrackImporter(track, source, cover, null) as suspend CoroutineScope.() -> Any?)(this)
    if (imported == true) 1 else 0
}

/** Tells how many tracks the scan found. */
fun ScanResultCoroutine(context: Context, count: Int) {
    Toast.makeText(context, context.getString(R.string.tracks_count, count), Toast.LENGTH_SHORT).show()
}

/** Marks a one-time preference key as done. */
class PrefsWriteBlock(private val key: String) {
    operator fun invoke() {
        AppStorage.sp.edit().putBoolean(key, true).apply()
    }
}

/** A playlist's refresh: its tracks are fetched again and kept for offline use under its id. */
class PlaylistUpdateBlock(private val playlist: com.albevel.android.Playlist) {
    suspend operator fun invoke() {
        val tracks = runCatching { withContext(Dispatchers.IO) { ApiClient.loadTrackList(playlist.urn) } }.getOrNull() ?: return
        withContext(Dispatchers.IO) { TrackCache.write(tracks, playlist.id) }
        DebugLog.log("playlist", "${playlist.title.take(24)}: ${tracks.size} tracks")
    }
}

/** Copies the downloaded tracks into the app's music folder, where music apps find them. */
class AddToFolderTask(private val context: Context) {
    operator fun invoke() {
        val folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC) ?: return
        folder.mkdirs()
        val copied = ArrayList<String>()
        for (track in TrackCache.downloadedTracks()) {
            val source = TrackCache.cachedFile(track.urn).takeIf { it.exists() } ?: continue
            val name = "${TrackMapper.displayName(track.user)} - ${track.title}".replace(Regex("[\\\\/:*?\"<>|]"), "_")
            val target = java.io.File(folder, "$name.${source.extension}")
            if (target.exists()) continue
            source.copyTo(target)
            copied += target.path
        }
        if (copied.isNotEmpty()) android.media.MediaScannerConnection.scanFile(context, copied.toTypedArray(), null, null)
    }
}

/** Reads a list of track urns (one a line) from the picked file and offers it for syncing. */
class RunSyncCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val onConfirmed: e4.c_2,
    private val onFailed: e4.c_2,
    private val lastError: MutableState<Any?>,
    private val syncLog: MutableState<Any?>,
    private val selectedUrn: MutableState<Any?>,
    private val selectedTrackIndex: MutableState<Any?>,
    private val reconcile: MutableState<Any?>,
    private val isSyncing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val urns = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)!!.bufferedReader().useLines { lines ->
                    lines.map { it.trim() }.filter { it.contains(':') }.toList()
                }
            }
            reconcile.value = urns
            selectedUrn.value = urns.firstOrNull()
            selectedTrackIndex.value = 0
            syncLog.value = "${urns.size} tracks"
            lastError.value = null
            onConfirmed.a(urns)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            lastError.value = e.message ?: e.javaClass.simpleName
            onFailed.a(e)
        } finally {
            isSyncing.value = false
        }
    }
}
