package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.albevel.android.ApiClient
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Playlist
import com.albevel.android.Track
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Pages of server playlists and their sync: the user's playlists (serverPlaylists), each playlist's
 * track pages kept in memory for the next (cached) load, and whole playlists for the car player.
 */
object SyncWorker {
    private val serverPlaylists: MutableState<List<Playlist>> = mutableStateOf(emptyList())
    /**
     * The account's server playlists the device keeps no copy of (the library's "liked:" rows): each one
     * PlaylistMerger has merged lists among the local ones (getVisiblePlaylists, "own:"), so it shows once.
     */
    @JvmField val syncedPlaylists: State<List<Playlist>> = derivedStateOf { serverPlaylists.value.filter { LocalPlaylistManager.findPlaylist(it.urn) == null } }
    /** The library's sync switch (SyncToggle), kept in the settings as "playlist_sync". */
    @JvmField val syncEnabled: MutableState<Boolean> = mutableStateOf(true)
    private val pages = ConcurrentHashMap<String, Pair<List<Track>, Boolean>>()

    fun setSyncEnabled(on: Boolean) {
        syncEnabled.value = on
        NetworkUtils.sp.edit().putBoolean("playlist_sync", on).apply()
    }

    /** The user's playlists from the server, every page; [fresh] bypasses the HTTP cache. */
    suspend fun sync(fresh: Boolean) {
        val all = ArrayList<Playlist>()
        for (page in 0 until 40) {
            val p = ApiClient.fetchPlaylistsPage(page, fresh)
            all += p.items
            if (!p.hasMore || p.items.isEmpty()) break
        }
        serverPlaylists.value = all.distinctBy { it.urn }
    }

    /** Drops a playlist the user deleted from the account's list. */
    @JvmStatic fun forget(urn: String?) { serverPlaylists.value = serverPlaylists.value.filterNot { it.urn == urn } }

    /** Fetches every page of one playlist into the page cache. */
    suspend fun sync(playlistId: String, @Suppress("UNUSED_PARAMETER") wifiOnly: Boolean) {
        var page = 0
        while (page < 100) if (!loadPage(playlistId, page++, true, false).second) break
    }

    /** While the switch is on: the local playlists and their edits go to the server (LocalPlaylistManager.sync), then the account's lists come down. */
    suspend fun syncAll() {
        if (!syncEnabled.value) return
        LocalPlaylistManager.sync()
        sync(false)
        for (p in serverPlaylists.value) sync(p.urn, false)
    }

    private fun key(id: String, page: Int) = "$id#$page"

    /**
     * One page of a playlist with whether more follow: with [force] from the server, otherwise the
     * page loaded before, or from the server when there is none and the device is online; offline,
     * the playlist's stored snapshot, whole.
     */
    suspend fun loadPage(id: String, page: Int, force: Boolean, offline: Boolean): Pair<List<Track>, Boolean> =
        suspendCoroutineUninterceptedOrReturn { c ->
            (suspend {
                pages[key(id, page)]?.takeIf { !force } ?: run {
                    // Offline, the stored snapshot (LoadCollectionJob) stands for every page.
                    @Suppress("UNCHECKED_CAST")
                    if (offline) return@run kotlinx.coroutines.coroutineScope { (LoadCollectionJob(id, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this) }
                        ?.let { (it as Collection<Track>).toList() to false } ?: throw UnavailableException()
                    val p = ApiClient.getTracksPage(id, page, force)
                    (p.items to p.hasMore).also { pages[key(id, page)] = it }
                }
            }).startCoroutineUninterceptedOrReturn(SuspendContinuation(this, c))
        }
    @JvmName("sync")
    fun loadPageResumed(@Suppress("UNUSED_PARAMETER") id: Any?, page: Int, force: Boolean, offline: Boolean, frame: Continuation<*>): Any? =
        (frame as SuspendContinuation).let { it.flags = it.flags and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.payload); it.payload }

    /** All tracks of a playlist: from the server when [online], else from the pages loaded before. */
    suspend fun loadPlaylist(id: String, @Suppress("UNUSED_PARAMETER") page: Int, online: Boolean, offline: Boolean): Result<List<Track>> =
        runCatching { fetchAll(id, online, offline) }

    private suspend fun fetchAll(id: String, online: Boolean, offline: Boolean): List<Track> =
        suspendCoroutineUninterceptedOrReturn { c ->
            (suspend {
                val all = ArrayList<Track>()
                var p = 0
                while (p < 100) {
                    val (items, more) = loadPage(id, p++, online, offline)
                    all += items
                    if (!more || items.isEmpty()) break
                }
                all
            }).startCoroutineUninterceptedOrReturn(FetchContinuation2(this, c))
        }
    @JvmName("fetch")
    fun fetchAllResumed(@Suppress("UNUSED_PARAMETER") page: Int, online: Boolean, offline: Boolean, frame: Continuation<*>): Any? =
        (frame as FetchContinuation2).let { it.label = it.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    /** Block [block] (30 tracks each) of an artist's tracks, with whether more follow. */
    suspend fun fetchChunk(block: Int, artistUrn: String): Pair<List<Track>, Boolean> =
        ApiClient.fetchArtistTracks(artistUrn, block, 30).let { it.items to it.hasMore }

    /** The playlists in shown order: by title when sorting is on, else as the server lists them. */
    fun arrange(@Suppress("UNUSED_PARAMETER") screen: Any?, playlists: List<Playlist>, sort: Boolean): List<Playlist> =
        if (sort) playlists.sortedBy { it.title.lowercase() } else playlists
}
