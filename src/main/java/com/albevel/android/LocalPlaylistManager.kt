/*
 * Keeps the user's playlists as one in-memory list in Compose state, writes each new snapshot to a
 * JSON file, and keeps the list in step with a server. Every change goes through updatePlaylists,
 * which swaps the list under a lock and queues a file write on a one-thread dispatcher. User edits
 * also append PlaylistOp entries to the playlist's pendingOps and call scheduleSync. sync runs
 * under a mutex and, in order, creates playlists that have no remote urn, merges the server's
 * list, sends queued ops through flushPendingOps, and reloads tracks for up to 8 playlists.
 * playlistFile must be set before the first change is saved, and a deleted playlist is dropped
 * from the list once flushPendingOps has sent all its ops.
 */
package com.albevel.android

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.mutableStateOf
import app.player.DebugLog
import app.player.HttpStatusException
import app.player.PlaylistSyncContinuation
import app.player.Session
import core.isRemoteUrn
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object LocalPlaylistManager {
    /**
     * Must be assigned before the first change; the write reads it inside the background
     * coroutine, so an unset file fails there and not in the caller.
     */
    lateinit var playlistFile: File
    /**
     * Alias of playlistFile; reading it before playlistFile is set throws as well.
     */
    var file: File
        get() = playlistFile
        set(value) { playlistFile = value }
    /**
     * One Json instance serves file writes and restores; ignoreUnknownKeys lets entries with extra
     * fields still decode.
     */
    private val cache = Json { ignoreUnknownKeys = true }
    val json: Json get() = cache
    /**
     * Guards the read-transform-assign in updatePlaylists, so two concurrent updates cannot lose
     * each other's changes.
     */
    private val lock = Any()
    /**
     * Held for the whole of sync, so two runs never overlap.
     */
    private val syncMutex = Mutex()
    // saves run one at a time, in the order the changes were made
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * The most recently launched sync job; scheduleSync chains each new job after it.
     */
    private var syncJob: Job? = null

    /**
     * updatePlaylists replaces the whole list here, and each swap triggers recomposition in the UI
     * that reads it.
     */
    val playlistsState = mutableStateOf<List<LocalPlaylist>>(emptyList())
    val playlists: List<LocalPlaylist> get() = playlistsState.value
    /**
     * Copies into a new ArrayList and skips playlists marked deleted.
     */
    @JvmStatic fun getVisiblePlaylists(): ArrayList<LocalPlaylist> = playlists.filterTo(ArrayList()) { !it.deleted }
    // shown in the UI while a background sync is running
    val syncingState = mutableStateOf(false)

    /**
     * Matches either the local id or the remote urn and ignores deleted entries; the first match
     * in list order wins.
     */
    @JvmStatic
    fun findPlaylist(idOrUrn: String): LocalPlaylist? =
        playlists.find { !it.deleted && (it.id == idOrUrn || it.remoteUrn == idOrUrn) }

    // replaces the list under the lock, then saves the new snapshot in the background
    private fun updatePlaylists(
        transform: (List<LocalPlaylist>) -> List<LocalPlaylist>,
    ) {
        // The transform runs inside the lock on the current list, and that same new list is
        // returned as the snapshot, so the file gets exactly the state just set.
        val snapshot = synchronized(lock) {
            playlistsState.value = transform(playlists)
            playlists
        }
        // Writes run on the one-slot dispatcher, so they finish in launch order and the last write
        // holds the newest snapshot.
        App.scope.launch(saveDispatcher) {
            playlistFile.writeText(cache.encodeToString(ListSerializer(LocalPlaylist.serializer()), snapshot))
        }
    }

    // imports serialized playlists that are not known yet; entries without a
    // remote urn are only taken when includeLocal is set
    internal fun restorePlaylists(json: String, includeLocal: Boolean): List<LocalPlaylist> {
        // A string that fails to decode gives an empty result instead of an exception.
        val imported = runCatching { cache.decodeFromString(ListSerializer(LocalPlaylist.serializer()), json) }
            .getOrNull() ?: return emptyList()
        val existing = playlists
        // Ids and remote urns share one set, so an import matches an existing playlist by either
        // key.
        val known = HashSet<String>().apply {
            for (p in existing) {
                add(p.id)
                p.remoteUrn?.let(::add)
            }
        }
        // Because elvis binds tighter than ||, a playlist with no urn is dropped exactly when
        // includeLocal is false; for example, urn null with includeLocal false gives true, and the
        // entry is filtered out.
        val imported2 = imported.filterNot { it.deleted || it.id in known || it.remoteUrn?.let { r -> r in known } ?: !includeLocal }.map { p ->
            if (p.remoteUrn != null) {
                // For server-backed imports, the serialized queued ops are discarded and syncedAt
                // is reset to 0.
                p.copy(pendingOps = emptyList(), syncedAt = 0L)
            } else {
                // Imports with no urn keep their pendingOps as serialized.
                p
            }
        }
        // No save is made when nothing new was imported.
        if (imported2.isNotEmpty()) {
            updatePlaylists { it + imported2 }
        }
        return imported2
    }

    // merges the server's playlist list into the local one; pruneMissing is set
    // when the list was read completely
    fun storeRemotePlaylists(items: List<Playlist>, pruneMissing: Boolean) {
        // Pruning is requested only when the read was complete and returned at least one playlist.
        val prune = pruneMissing && items.isNotEmpty()
        // A later item with the same id overwrites an earlier one, so remoteById and remoteIndex
        // both hold its last occurrence.
        val remoteById = LinkedHashMap<String, Playlist>().apply { for (p in items) put(p.id, p) }
        val remoteIndex = LinkedHashMap<String, Int>().apply { for ((i, p) in items.withIndex()) put(p.id, i) }
        // One timestamp is used for the whole merge.
        val now = System.currentTimeMillis()
        // PlaylistMerger is handed to updatePlaylists as the transform, so the merge runs under
        // the lock against the current list.
        @Suppress("UNCHECKED_CAST")
        updatePlaylists(app.player.PlaylistMerger(items, now, prune, remoteById, remoteIndex) as (List<LocalPlaylist>) -> List<LocalPlaylist>)
    }

    fun createPlaylist(
        title: String,
        isPrivate: Boolean,
        tracks: List<Track> = emptyList(),
    ): LocalPlaylist {
        // Creates a playlist that will be synced (localOnly false) and has no source.
        return createLocalPlaylist(title, isPrivate, tracks, false, null)
    }

    fun addTrackToPlaylist(track: Track, playlistIdOrUrn: String): Boolean {
        // An unknown or deleted playlist returns false.
        val pl = findPlaylist(playlistIdOrUrn) ?: return false
        // This early check returns false for a duplicate; the transform repeats it because the
        // list may change before the lock is taken.
        if (pl.tracks.any { it.urn == track.urn }) return false
        val trackUrn = track.urn
        // editedAt is left unchanged here, unlike in removeTrackFromPlaylist and reorderTracks.
        modifyPlaylist(pl.id) { p ->
            if (p.tracks.any { it.urn == trackUrn }) p
            else p.copy(tracks = p.tracks + track, pendingOps = p.pendingOps + PlaylistOp(kind = "add", trackUrn = trackUrn))
        }
        // The event report is fire-and-forget and needs a non-empty urn, an online session and a
        // signed-in user.
        if (trackUrn.isNotEmpty() && !Session.isOffline()) Session.currentUserUrn()?.let { user ->
            App.scope.launch { ApiClient.reportTrackEvent(user, trackUrn, "playlist_add") }
        }
        scheduleSync()
        return true
    }

    fun createLocalPlaylist(
        title: String,
        isPrivate: Boolean,
        tracks: List<Track>,
        localOnly: Boolean,
        source: String?,
    ): LocalPlaylist {
        // The local: prefix plus a random UUID keeps ids unique on this device.
        val id = "local:" + java.util.UUID.randomUUID().toString()
        val cleanTitle = title.trim()
        val visibility = if (isPrivate) "private" else "public"
        val seen = HashSet<String>()
        // seen.add returns false for a repeat, so only the first track of each urn is kept; urns
        // a,b,a give a,b.
        val uniqueTracks = tracks.filter { seen.add(it.urn) }
        val createdAt = System.currentTimeMillis()
        val playlist = LocalPlaylist(id, cleanTitle, visibility, uniqueTracks, createdAt = createdAt, localOnly = localOnly, source = source)
        updatePlaylists { it + playlist }
        DebugLog.log("playlist", "created locally: " + cleanTitle.take(30) + " (" + visibility + ")")
        // A localOnly playlist still starts a sync run, but sync never creates it on the server.
        scheduleSync()
        return playlist
    }

    @JvmStatic
    fun modifyPlaylist(id: String, transform: (LocalPlaylist) -> LocalPlaylist) {
        // Each playlist with a matching id gets the transform; an unknown id leaves the list as it
        // was but still writes a save.
        updatePlaylists { list -> list.map { if (it.id == id) transform(it) else it } }
    }

    // whether the playlist's tracks can be loaded from the server
    fun canRefresh(p: LocalPlaylist): Boolean =
        !p.deleted && !p.localOnly && p.remoteUrn != null && (!p.isExternal() || p.keepSynced)

    // reads the user's playlists page by page; null when they could not be
    // fetched, the flag tells whether every page was read
    suspend fun fetchRemotePlaylists(): Pair<List<Playlist>, Boolean>? {
        val collected = ArrayList<Playlist>()
        var complete = false
        var page = 0
        // At most 40 pages of 50 (2000 playlists) are read; if page 39 still reports more, the
        // loop ends with complete false.
        while (page < 40) {
            val result = runCatching {
                ApiClient.getJson(ApiClient.baseUrl() + "/me/playlists?limit=50&page=" + page, PagedPlaylists.serializer(), true)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // Cancellation is rethrown so runCatching does not swallow a cancelled coroutine.
                if (error is CancellationException) throw error
                DebugLog.log("playlist", "remote list unavailable: " + error.message?.take(80))
                // A failure on any page discards the pages already read, so a partial list is
                // never returned.
                return null
            }
            val paged = result.getOrThrow()
            collected.addAll(paged.playlists)
            // An empty page ends the read as complete even when hasMore is set.
            if (!paged.hasMore || paged.playlists.isEmpty()) {
                complete = true
                break
            }
            page++
        }
        val seen = HashSet<String>()
        // Duplicates across pages are removed by id, keeping the first.
        return collected.filter { seen.add(it.id) } to complete
    }

    // loads the playlist's tracks from the server; local tracks the server
    // lacks after a complete read are queued to be added again
    suspend fun refreshTracks(id: String, force: Boolean): List<Track>? {
        // Unknown playlists and those that canRefresh rejects return null.
        val playlist = findPlaylist(id)?.takeIf { canRefresh(it) } ?: return null
        val remoteUrn = playlist.remoteUrn ?: return null
        // Compared below with editedAt to detect edits made while the pages load.
        val start = System.currentTimeMillis()
        val raw = mutableListOf<Track>()
        var complete = false
        var page = 0
        // Up to 100 pages are read; an exception from getTracksPage propagates to the caller.
        while (page < 100) {
            // Only the first page follows force; later pages always ask for fresh data.
            val paged = ApiClient.getTracksPage(remoteUrn, page, fresh = force || page > 0)
            raw.addAll(paged.tracks)
            if (!paged.hasMore || paged.tracks.isEmpty()) {
                complete = true
                break
            }
            page++
        }
        val seen = HashSet<String>()
        val remote = raw.filter { seen.add(it.urn) }
        // skipped when the user edited the playlist while the tracks were loading
        val current = findPlaylist(id)
        // start comes from the clock and is positive, so this reduces to editedAt < start;
        // editedAt 0, as set after a conflict, always passes.
        if (current != null && !current.localOnly && (start <= 0L || current.editedAt < start)) {
            var missing: List<Track> = emptyList()
            // The transform runs synchronously under the lock before modifyPlaylist returns, so
            // missing is already filled for the check below.
            modifyPlaylist(current.id) { p ->
                val serverUrns = remote.mapTo(HashSet()) { it.urn }
                // Local tracks are kept only after a complete read; for example, local a,b,c and a
                // complete server list b,a give tracks b,a,c plus an add op for c.
                missing = if (complete) p.tracks.filter { it.urn !in serverUrns } else emptyList()
                p.copy(
                    tracks = remote + missing,
                    pendingOps = p.pendingOps + missing.map { PlaylistOp(kind = "add", trackUrn = it.urn) },
                )
            }
            if (missing.isNotEmpty()) {
                DebugLog.log("playlist", current.title.take(30) + ": " + missing.size + " local tracks missing on server, sending again")
                scheduleSync()
            }
        }
        // Returns the tracks as now stored, which differ from remote when the edit check skipped
        // the update or missing tracks were appended.
        return findPlaylist(id)?.tracks
    }

    fun removeTrackFromPlaylist(id: String, trackUrn: String) {
        val pl = findPlaylist(id) ?: return
        // If the track is absent the transform returns p unchanged, but a save and a sync are
        // still triggered.
        modifyPlaylist(pl.id) { p ->
            if (!p.tracks.any { it.urn == trackUrn }) p
            else p.copy(
                tracks = p.tracks.filterNot { it.urn == trackUrn },
                editedAt = System.currentTimeMillis(),
                pendingOps = p.pendingOps + PlaylistOp(kind = "remove", trackUrn = trackUrn),
            )
        }
        scheduleSync()
    }

    // tracks missing from orderedUrns keep their order after the listed ones
    fun reorderTracks(id: String, orderedUrns: List<String>) {
        val pl = findPlaylist(id) ?: return
        // Maps urn to track; with duplicate urns, the last track wins.
        val map = java.util.LinkedHashMap<String, Track>().apply { for (t in pl.tracks) put(t.urn, t) }
        val reordered = ArrayList<Track>()
        // Urns that are not in the playlist are ignored.
        for (urn in orderedUrns) map[urn]?.let { reordered.add(it) }
        // Unlisted tracks keep their current order after the listed ones: tracks a,b,c,d with
        // orderedUrns c,a give c,a,b,d.
        val tail = pl.tracks.filter { it.urn !in orderedUrns }
        val merged = reordered + tail
        val newUrns = merged.map { it.urn }
        val oldUrns = pl.tracks.map { it.urn }
        // Nothing is saved or synced when the order is unchanged.
        if (newUrns != oldUrns) {
            // Any older queued order op is replaced by one that carries the full order as
            // comma-joined urns, which flushPendingOps splits again.
            modifyPlaylist(pl.id) { p ->
                p.copy(
                    tracks = merged,
                    editedAt = System.currentTimeMillis(),
                    pendingOps = p.pendingOps.filterNot { it.kind == "order" } +
                        PlaylistOp(kind = "order", value = merged.joinToString(",") { it.urn }),
                )
            }
            scheduleSync()
        }
    }

    // sends the playlist's queued edits to the server in order; stops at the
    // first op that may still succeed later
    suspend fun flushPendingOps(local: LocalPlaylist) {
        // A playlist not yet created on the server has no urn and is left alone.
        val remoteUrn = local.remoteUrn ?: return
        var conflict = false
        // Iterates the ops of the snapshot passed in; ops queued meanwhile wait for the next call.
        for (op in local.pendingOps) {
            val result = runCatching {
                // An op with a null trackUrn or value, or of an unknown kind, does nothing and
                // counts as sent.
                when (op.kind) {
                    "delete" -> ApiClient.request("DELETE", "/playlists/" + URLEncoder.encode(remoteUrn, "UTF-8"), null)
                    "remove" -> op.trackUrn?.let { ApiClient.removeTrack(remoteUrn, it) }
                    "rename" -> op.value?.let { ApiClient.renamePlaylist(remoteUrn, it) }
                    "add" -> op.trackUrn?.let { ApiClient.addTrack(remoteUrn, it) }
                    "order" -> op.value?.let { value ->
                        ApiClient.setTrackOrder(remoteUrn, value.split(',').filterNot { it.isBlank() })
                    }
                    "sharing" -> op.value?.let { ApiClient.setSharing(remoteUrn, it) }
                    else -> Unit
                }
            }
            val exc = result.exceptionOrNull()
            if (exc is CancellationException) throw exc
            // Only HTTP status errors carry a code; any other exception counts as transient.
            val code = (exc as? HttpStatusException)?.code
            // a 4xx other than 401, 408 or 429 will never succeed, so the op is dropped
            val permanent = code != null && code in 400..499 &&
                code != 401 && code != 408 && code != 429
            // A transient failure ends the run and keeps this op and every later one, so their
            // order is preserved for the next attempt.
            if (exc != null && !permanent) {
                DebugLog.log("playlist", local.title.take(24) + ": " + op.kind + " postponed (" + exc.javaClass.simpleName + ")")
                return
            }
            if (permanent) {
                DebugLog.log("playlist", local.title.take(24) + ": " + op.kind + " rejected by server (" + code + "), dropped")
                // 409 and 404 are treated as conflicts, and the playlist is reloaded after the
                // loop.
                if (code == 409 || code == 404) conflict = true
            }
            val now = System.currentTimeMillis()
            // Removes the first equal op from the live list rather than the snapshot, so ops
            // queued meanwhile survive; syncedAt records the last handled op.
            modifyPlaylist(local.id) { p -> p.copy(pendingOps = p.pendingOps - op, syncedAt = now) }
        }
        // Read again after the loop, since modifyPlaylist has shrunk the ops list.
        val current = playlists.firstOrNull { it.id == local.id }
        // A deleted playlist whose ops are all sent is removed from the list for good.
        if (current != null && current.deleted && current.pendingOps.isEmpty()) {
            updatePlaylists { list -> list.filterNot { it.id == local.id } }
            return
        }
        if (!conflict || current == null || current.deleted) return
        // editedAt 0 lets the following reload replace the tracks whatever edits came before.
        modifyPlaylist(local.id) { it.copy(editedAt = 0L) }
        // The reload is skipped while ops are still queued, so it cannot overwrite them.
        if (current.pendingOps.isNotEmpty()) return
        // Forces a fresh reload; its failures are logged rather than thrown, except cancellation.
        val reloadError = runCatching { refreshTracks(local.id, true) }.exceptionOrNull()
        if (reloadError is CancellationException) throw reloadError
        if (reloadError != null) {
            DebugLog.log("playlist", local.title.take(24) + ": reload after conflict failed (" + reloadError.javaClass.simpleName + ")")
            return
        }
        DebugLog.log("playlist", local.title.take(24) + ": reloaded from server after conflict")
    }

    // creates a local playlist on the server
    suspend fun createRemote(local: LocalPlaylist) {
        // Ops queued so far are dropped from the front on success; ops queued during the create
        // call stay behind them.
        val opCount = local.pendingOps.size
        // syncedAt records when the attempt began, whether it succeeds or fails.
        val start = System.currentTimeMillis()
        val result = runCatching {
            // Only tracks whose urn passes isRemoteUrn are sent with the create call.
            ApiClient.createPlaylist(local.title, local.sharing, local.tracks.map { it.urn }.filter { isRemoteUrn(it) })
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        val created = result.getOrNull()
        // When queued is set, sync stops trying to create the playlist while remoteUrn stays null.
        if (created != null) {
            modifyPlaylist(local.id) { p ->
                p.copy(
                    remoteUrn = created.urn,
                    creationQueued = created.queued,
                    pendingOps = p.pendingOps.drop(opCount),
                    syncedAt = start,
                )
            }
            DebugLog.log(
                "playlist",
                local.title.take(30) + ": server " + (if (created.urn != null) "created " + created.urn
                else if (created.queued) "queued creation, will look for it on next launch" else "accepted without urn"),
            )
        } else {
            // On failure remoteUrn stays null and creationQueued unchanged, so the next sync run
            // tries again.
            modifyPlaylist(local.id) { p -> p.copy(syncedAt = start) }
            DebugLog.log("playlist", local.title.take(30) + ": create rejected (" + error?.message?.take(80) + "), retry on next launch")
        }
    }

    // creates new playlists on the server, merges the server list, sends
    // queued edits and reloads the tracks of up to 8 playlists
    suspend fun sync() {
        // withLock waits for a running sync rather than skipping it.
        syncMutex.withLock {
            // Returns offline or without a token, before syncingState is touched.
            if (Session.isOffline() || ApiClient.token == null) return
            syncingState.value = true
            try {
                // Each step filters playlists afresh, so later steps see the results of earlier
                // ones.
                for (p in playlists.filter { it.remoteUrn == null && !it.creationQueued && !it.deleted && !it.localOnly }) {
                    createRemotePlaylist(p)
                }
                // A failed fetch skips the merge, but the flush still runs.
                fetchRemotePlaylists()?.let { (items, complete) -> storeRemotePlaylists(items, complete) }
                // Playlists still without an urn after the first step are not flushed.
                for (p in playlists.filter { it.remoteUrn != null && it.pendingOps.isNotEmpty() }) {
                    flushPendingOps(p)
                }
                // Candidates are refreshable, have nothing queued, and hold tracks that are not
                // yet loaded; at most 8 are taken per run.
                val stale = playlists.filter {
                    canRefresh(it) && it.pendingOps.isEmpty() && !it.tracksLoaded && it.tracks.isNotEmpty()
                }.take(8)
                for (p in stale) {
                    // A failure on one playlist is logged and the loop moves on.
                    val error = runCatching { refreshTracks(p.id, true) }.exceptionOrNull()
                    if (error != null) {
                        if (error is CancellationException) throw error
                        DebugLog.log("playlist", p.title.take(24) + ": tracks refresh failed (" + error.javaClass.simpleName + ")")
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation passes through; any other exception ends the run with a log line.
                throw e
            } catch (e: Exception) {
                DebugLog.log("playlist", "sync failed: " + e.javaClass.simpleName + " " + (e.message?.take(80) ?: ""))
            } finally {
                // Cleared in finally, so the indicator also turns off on error and cancellation.
                syncingState.value = false
            }
        }
    }

    // restarts the background sync after a local change
    private fun scheduleSync() {
        // Each local change starts a new sync after the running one finishes, so the last run sees
        // the latest state.
        val previous = syncJob
        // Three quick edits give three runs in a row, none overlapping.
        syncJob = App.scope.launch {
            // join returns however the previous job ended, so a failed run does not block the
            // next.
            previous?.join()
            sync()
        }
    }

    // The names and static forms the callers use.
    fun find(id: String) = findPlaylist(id)

    /**
     * Finds by id or urn alike, because findPlaylist checks both.
     */
    @JvmStatic
    fun findByUrn(urn: String) = findPlaylist(urn)

    fun addTrack(track: Track, playlistIdOrUrn: String) = addTrackToPlaylist(track, playlistIdOrUrn)

    /**
     * defaults is ignored, and a null track list means no tracks.
     */
    @JvmStatic
    fun createPlaylist(title: String, isPrivate: Boolean, tracks: List<Track>?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        createPlaylist(title, isPrivate, tracks ?: emptyList())

    /**
     * Visible to JVM callers as createPlaylist$default with the same arguments.
     */
    @JvmStatic
    @JvmName("createPlaylist\$default")
    fun createPlaylistDefaults(title: String, isPrivate: Boolean, tracks: List<Track>?, defaults: Int) =
        createPlaylist(title, isPrivate, tracks, defaults)

    /** A user's edit: stamped with editedAt, so a tracks reload that began earlier does not replace it. */
    @JvmStatic
    fun update(id: String, transform: (LocalPlaylist) -> LocalPlaylist) {
        // Taken before the transform runs; this stamp overwrites any editedAt that the transform
        // set.
        val now = System.currentTimeMillis()
        modifyPlaylist(id) { transform(it).copy(editedAt = now) }
    }

    /**
     * Hands the transform straight to updatePlaylists, so the list is saved but no sync is
     * scheduled.
     */
    @JvmStatic
    fun removeWhere(transform: (List<LocalPlaylist>) -> List<LocalPlaylist>) = updatePlaylists(transform)

    /**
     * manager can only be this object, and the call schedules a sync rather than writing the file.
     */
    @JvmStatic
    fun save(manager: LocalPlaylistManager) = manager.scheduleSync()

    /**
     * Same as save.
     */
    @JvmStatic
    fun scheduleSave(manager: LocalPlaylistManager) = manager.scheduleSync()

    /** Whether the next [sync] has something to send for [p]: its creation or queued edits. */
    fun isPendingSync(p: LocalPlaylist): Boolean =
        !p.deleted && !p.localOnly && (p.pendingOps.isNotEmpty() || (p.remoteUrn == null && !p.creationQueued))

    // refreshTracks, sync and fetchRemotePlaylists under the callers' names, each in its frame, which resumes here.
    suspend fun syncTracks(id: String?, force: Boolean): List<Track>? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is app.player.PlaylistLoadContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { refreshTracks(id!!, force) }).startCoroutineUninterceptedOrReturn(app.player.PlaylistLoadContinuation(this, c))
    }

    /**
     * Resumed with its own PlaylistContinuation whose label has the sign bit set, it clears that
     * bit and returns Unit; any other call starts sync in a new PlaylistContinuation.
     */
    suspend fun syncAll(): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is app.player.PlaylistContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { sync() }).startCoroutineUninterceptedOrReturn(app.player.PlaylistContinuation(this, c))
    }

    /**
     * Same shape for fetchRemotePlaylists, except that on resume it returns the result stored in
     * the continuation.
     */
    suspend fun fetchPlaylists(): Pair<List<Playlist>, Boolean>? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is app.player.PlaylistFetchContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { fetchRemotePlaylists() }).startCoroutineUninterceptedOrReturn(app.player.PlaylistFetchContinuation(this, c))
    }

    /** [createRemote] in tail-call shape: its state frame PlaylistSyncContinuation comes back here on resume. */
    suspend fun createRemotePlaylist(local: LocalPlaylist?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is PlaylistSyncContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { createRemote(local!!) }).startCoroutineUninterceptedOrReturn(PlaylistSyncContinuation(this, c))
    }
}
