/*
 * Keeps a queue playing through faults and gaps. In F, errors are handled in steps: resume at the
 * failed position, repair a downloaded file, recover a failed stream, rotate to the next stream
 * host, skip, and finally stop with a report. In h, on state 3, the length reported by q0 is
 * compared with the known duration to catch snippets and short downloads. T starts or cancels the
 * queue refill, and on each item change N records skips, queues HQ upgrades and refetches, and
 * launches onTrackChanged. The counters and id sets are shared by these callbacks so that each
 * recovery step runs a bounded number of times. Work runs as coroutines in scope on the main
 * dispatcher, and each kept Job is cancelled before it is replaced.
 */
package app.player

import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.albevel.android.ApiClient
import com.albevel.android.App
import com.albevel.android.Dislikes
import com.albevel.android.OfflineCache
import com.albevel.android.PlaybackService
import com.albevel.android.R
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the recovery state for one player; service is used for toasts and strings, and scope for
 * the coroutines each callback launches.
 */
class QueuePlaybackListener(
    val service: PlaybackService,
    @JvmField val player: I1.w_2,
    val scope: CoroutineScope,
) : z1.V_2 {

    /**
     * rotateCount, resumeCount and skipCount cap the host rotation, in-place resume and skip
     * branches of F. T resets all three once it reports playing, and the skip branch resets the
     * other two.
     */
    var rotateCount = 0
    var resumeCount = 0
    var skipCount = 0
    /**
     * N reads lastMediaId and lastPosition as the track just left before overwriting them; T
     * updates lastPosition only while the current id still matches lastMediaId.
     */
    @JvmField var lastMediaId: String? = null
    var lastPosition = 0L
    /**
     * Kept handles so that a repeated launch cancels the previous run: autopilotJob in T,
     * trackChangeJob in N, progressJob in onDeferredSetup.
     */
    var autopilotJob: Job? = null
    var trackChangeJob: Job? = null
    var downloadJob: Job? = null
    @JvmField var progressJob: Job? = null
    @JvmField var loadJob: Job? = null
    @JvmField var persistJob: Job? = null

    /**
     * Synchronized id sets that mark which one-shot step a track has already had; mostly it is add
     * returning false that blocks a second attempt.
     */
    val snippetIds       = Collections.synchronizedSet(mutableSetOf<String>())
    val previewIds       = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * refetchIds serves both the short-download probe in h and the cut-off and stopped-early
     * checks in N, so a track already in it gets none of them again.
     */
    val refetchIds       = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * unplayableIds is capped: once it passes 300 entries, F keeps only the id just added.
     */
    val unplayableIds    = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Ids whose downloaded file failed; host rotation in F streams these instead of opening the
     * file, and N skips its stopped-early check for them.
     */
    @JvmField val downloadedUnplayableIds = Collections.synchronizedSet(mutableSetOf<String>())
    @JvmField val reopenedIds      = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Entries are the id plus the file path, so a swap to a replaced download happens once per
     * distinct path.
     */
    val replacedIds      = Collections.synchronizedSet(mutableSetOf<String>())

    // Appends more tracks once playback nears the end of the queue, trying each source in turn.
    private suspend fun refillAutopilot(): Unit = suspendCoroutineUninterceptedOrReturn { refillAutopilot(this, it) }

    /**
     * Tries each source in order until one yields tracks not already queued, then appends them,
     * and only if the seed item is still current after all the awaits.
     */
    private suspend fun refillAutopilotBody() {
        if (AppStorage.isDataSaver()) return
        player.Q0()
        if (player.I == 1) return
        val count = player.p()
        val cur = player.a() ?: return
        val seed = cur.a ?: return
        val isSeed = WaveSeeds.isSeed(seed)
        player.Q0()
        if (player.I == 2 && !isSeed) return
        // Refills only near the end of the queue. With count 20, a wave seed proceeds once
        // player.J() reaches 15 and any other seed at 18; a count of 0 never proceeds.
        if (count == 0 || player.J() < count - (if (isSeed) 5 else 2)) return
        // Ids already queued, so that filterCandidates drops duplicates from every source.
        val inQueue = (0 until player.p()).map { player.K(it).a }.toSet()
        var candidates: List<Track>
        var source: String
        val radio = TrackRadio.client
        // A live radio session is asked first; without one, the chain starts at the wave cursor.
        if (radio.session != null) {
            candidates = filterCandidates(inQueue, radio.nextTracks(20))
            source = "track radio"
        } else {
            candidates = emptyList()
            source = ""
        }
        // The wave cursor is used only for seeds while no other load is flagged. finally clears
        // the flag even on a throw, and a failed fetch becomes an empty list.
        if (candidates.isEmpty() && isSeed && !WaveCursor.loading.value) {
            WaveCursor.setLoading(true)
            try {
                val next = runCatching { withContext(Dispatchers.Main) { nextWaveTracks() } }
                candidates = filterCandidates(inQueue, next.getOrDefault(emptyList()))
            } finally {
                WaveCursor.setLoading(false)
            }
            source = "wave cursor"
        }
        if (candidates.isEmpty()) {
            candidates = filterCandidates(inQueue, ApiClient.waveFromTrack(seed, 6))
            source = "wave from track"
        }
        if (candidates.isEmpty()) {
            val related = runCatching { ApiClient.relatedTracks(seed, 0).tracks }
            candidates = filterCandidates(inQueue, related.getOrDefault(emptyList()))
            source = "related"
        }
        if (candidates.isEmpty()) {
            // The last fallback runs on the IO dispatcher.
            candidates = filterCandidates(inQueue, withContext(Dispatchers.IO) { soundcloudRelated(seed) })
            source = "soundcloud related"
        }
        // All sources came up empty: the log shows the seed after its first colon (the whole id if
        // it has none), and the queue is left as is.
        if (candidates.isEmpty()) {
            DebugLog.log("queue", "autopilot: nothing found after ${seed.substringAfter(':', seed)}")
            return
        }
        val curItem = player.a()
        // The awaits above can outlast a track change, so tracks are appended only while the seed
        // is still the current item's id.
        if (curItem?.a == seed) {
            DebugLog.log("queue", "autopilot +${candidates.size} from $source")
            player.n(candidates.map { toMediaItem(it) })
        }
    }

    /**
     * Drops queued ids, unavailable tracks, previews unless they are allowed, and long spoken
     * shows, keeping the input order.
     */
    private fun filterCandidates(inQueue: Set<String>, tracks: List<Track>): List<Track> {
        return tracks.filterNot { track ->
            track.id in inQueue ||
                track.isUnavailable() ||
                (track.isPreview() && !AppStorage.allowPreviews()) ||
                isJunkSportsShow(track)
        }
    }

    /**
     * Each step returns once it applies, so a later step runs only when every earlier one was
     * ruled out or already used up.
     */
    override fun F(error: z1.P_2) {
        val httpCause = error.cause
        // Response code when the failure came from an HTTP status
        val httpStatus: Int? = if (httpCause is androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException) httpCause.responseCode else null
        // Walks at most 8 links of the cause chain looking for a storage failure or a 'no playable
        // source' message.
        var noSource = false
        var causeLink: Throwable? = error
        var depth = 0
        while (causeLink != null && depth < 8) {
            if (causeLink is StorageException || causeLink.message?.contains("no playable source") == true) {
                noSource = true
                break
            }
            causeLink = causeLink.cause
            depth++
        }
        // Also counts as no source when the resolver marked this id sourceless less than 60000 ms
        // ago.
        if (!noSource) {
            noSource = player.a()?.a?.let { id ->
                val since = StreamResolver.noSourceSince[id]
                since != null && System.currentTimeMillis() - since < 60000L
            } ?: false
        }
        val errorPos = player.l0()
        val hasExpiredSource = generateSequence<Throwable>(error) { it.cause }.take(8).any { it is SourceExpiredException }
        // In-place resume needs a failure past 3 s, no HTTP status, no missing or expired source,
        // and fewer than 3 resumes. For example, an error at 95000 ms logs 95s and goes back to
        // that position.
        if (!noSource && !hasExpiredSource && httpStatus == null && errorPos > 3000L && resumeCount < 3) {
            resumeCount++
            val secs = errorPos / 1000
            DebugLog.log("player", "${error.b()} at ${secs}s → resume")
            player.w(errorPos); player.c(); player.G()
            return
        }
        val current = player.a()
        val mediaId = current?.a
        val scheme = current?.b?.a?.scheme?.lowercase(Locale.ROOT)
        // Any scheme other than http or https, such as file, counts as local.
        val isLocal = scheme != null && scheme != "http" && scheme != "https"
        if (mediaId != null && current != null && isLocal) {
            val path = current.b?.a?.path
            // The downloaded file only when the cache root exists, the id is marked downloaded and
            // the file exists on disk.
            val localFile = if (OfflineCache.root == null || !OfflineCache.isDownloaded(mediaId)) {
                null
            } else {
                OfflineCache.fileFor(mediaId).takeIf { it.exists() }
            }
            // The item points at another path than the current download, so the new file is
            // opened, once per id and path.
            if (localFile != null && path != null && localFile.path != path && replacedIds.add("$mediaId ${localFile.path}")) {
                DebugLog.log("player", "${describeError(error)} → downloaded file was replaced, reopening ${localFile.name}")
                swapToLocalFile(mediaId, localFile, errorPos)
                return
            }
            // Same file as before: it is reopened once per id.
            if (localFile != null && reopenedIds.add(mediaId)) {
                DebugLog.log("player", "${error.b()} ${errorDetail(error)} → reopening downloaded file")
                swapToLocalFile(mediaId, localFile, errorPos)
                return
            }
            // The file failed again: a re-download starts and the item is replaced in place by its
            // stream URL at the same index; a null URL leaves the item with no URI.
            if (downloadedUnplayableIds.add(mediaId)) {
                val file = OfflineCache.fileFor(mediaId)
                // Whole KB rounded down, e.g. 5000000 bytes logs 4882.
                val kb = file.length() / 1024
                val desc = describeError(error)
                DebugLog.log("player", "$desc → downloaded file unplayable ($kb KB, audio ${OfflineCache.audioInfo(file)}) → stream, re-downloading")
                redownloadTrack(mediaId)
                val index = player.J()
                val builder = current.a()
                val url = ApiClient.streamUrl(mediaId, 6)
                builder.b = if (url == null) null else Uri.parse(url)
                player.X(index, builder.a())
                player.c(); player.G()
                return
            }
        }
        // First failure of a streamed track goes to recoverUnplayable; index and position are
        // captured now because the coroutine runs later.
        if (!noSource && mediaId != null && !isLocal && unplayableIds.add(mediaId)) {
            if (unplayableIds.size > 300) unplayableIds.retainAll(setOf(mediaId))
            val idx = player.J()
            val description = describeError(error)
            scope.launch(Dispatchers.Main) {
                recoverUnplayable(description, idx, this@QueuePlaybackListener, mediaId, errorPos)
            }
            return
        }
        // Rotation runs at most once per configured host before falling through to skipping.
        if (!noSource && player.p() > 0 && rotateCount < StreamHosts.hosts().size) {
            rotateCount++
            val httpStr = if (httpStatus != null) " [HTTP $httpStatus]" else ""
            val desc = describeError(error)
            DebugLog.log("player", "$desc$httpStr → rotate stream")
            // On the first rotation only, this id's resolved source is removed and time-stamped in
            // badSources, which is emptied once past 300 entries. The log shows only its host,
            // plus hq when the URL has hq=true.
            if (mediaId != null && !isLocal && rotateCount == 1) {
                val badSource = StreamResolver.sourceUrls.remove(mediaId)
                if (badSource != null) {
                    val badSources = StreamResolver.badSources
                    if (badSources.size > 300) badSources.clear()
                    badSources[badSource] = System.currentTimeMillis()
                    DebugLog.log("stream", "source gave unplayable data → skip @" +
                        badSource.substringAfter("://").substringBefore('/') +
                        (if (badSource.contains("hq=true")) " hq" else ""))
                }
                StreamResolver.forgetSource(mediaId)
            }
            // Wraps around, e.g. with 3 hosts index 2 becomes 0; the choice is saved under
            // stream2.
            val nextHost = (StreamHosts.index + 1) % StreamHosts.hosts().size
            if (nextHost >= 0) {
                StreamHosts.index = nextHost
                StreamHosts.saveInt("stream2", nextHost)
            }
            DebugLog.log("host", "stream → ${StreamHosts.current().removePrefix("https://")}")
            val index = player.J()
            val position = player.l0()
            // Rebuilds every queued item: a downloaded file on disk that is not marked unplayable
            // keeps its file URI, and the rest get a fresh stream URL. The list is then set back
            // at the same index and position.
            val items = (0 until player.p()).map { i ->
                val item = player.K(i)
                val file = if (OfflineCache.isDownloaded(item.a) && !downloadedUnplayableIds.contains(item.a)) {
                    OfflineCache.fileFor(item.a).takeIf { it.exists() }
                } else {
                    null
                }
                val builder = item.a()
                builder.b = file?.let { Uri.fromFile(it) } ?: Uri.parse(ApiClient.streamUrl(item.a, 6))
                builder.a()
            }
            player.e(items, index, position)
            player.c(); player.G()
            return
        }
        // Recovery is used up, so the cached stream for the id is dropped.
        player.a()?.a?.let { StreamResolver.invalidate(it) }
        // While player.P() holds, up to 3 consecutive skips via player.y(), each clearing the
        // rotation and resume counts so the next track gets its own tries.
        if (player.P() && skipCount < 3) { DebugLog.log("player", "track won't play → next"); skipCount++; rotateCount = 0; resumeCount = 0; player.y(); player.c(); player.G(); return }
        // Final message: description, error message, then the HTTP status or else the cause's
        // class name.
        val errStr = buildString {
            append(describeError(error))
            error.message?.let { append(": ").append(it) }
            httpStatus?.let { append(" [HTTP ").append(it).append("]") } ?: httpCause?.let { append(" (").append(it.javaClass.simpleName).append(")") }
        }
        // skipCount resets so a later error starts a fresh run of skips; the toast shows only when
        // its setting is on.
        skipCount = 0; player.W(); DebugLog.log("player", errStr)
        Log.e(TAG, "playback error: $errStr", error)
        if (AppStorage.showErrorToasts.value == true) Toast.makeText(service, errStr, 1).show()
    }

    /**
     * Builds 'code (RootClass: message) scheme'. RootClass is the last of up to 6 links starting
     * at the cause, its message is cut to 80 chars, and the scheme is that of the current item, or
     * '?' if none.
     */
    fun describeError(error: z1.P_2): String {
        val cause = error.cause
        val rootCause = cause?.let { generateSequence(it) { it.cause }.take(6).lastOrNull() }
        val scheme = player.a()?.b?.a?.scheme ?: "?"
        val rootCauseStr = if (rootCause != null) {
            val name = rootCause.javaClass.simpleName
            val msg = rootCause.message?.let { ": ${it.take(80)}" } ?: ""
            " ($name$msg)"
        } else ""
        val codeName = error.b()
        return "$codeName$rootCauseStr $scheme"
    }

    /**
     * Acts only on state 3. It records the play time, then compares q0 with the longer of the
     * stored and cached duration to spot partial audio.
     */
    override fun h(state: Int) {
        if (state != 3) return
        PlayTimeCache.putPlayTime(player.q0(), player.a()?.a)
        val cur = player.a() ?: return
        val mediaId = cur.a!!.takeIf { it.isNotEmpty() } ?: return
        val uri = cur.b?.a
        val isLocal = uri != null && uri.scheme != "http" && uri.scheme != "https"
        val metadata = cur.d
        val storedDuration = metadata.I?.getLong("duration") ?: 0L
        val actual = maxOf(storedDuration, PlayTimeCache.getPlayTime(mediaId))
        val exoPos = player.q0()
        // A non-positive reading, that fixed negative constant, or an implausible duration ends
        // the check, so one bad reading cannot start a refetch.
        if (exoPos <= 0L || exoPos == -9223372036854775807L || !StreamResolver.isPlausibleDuration(exoPos)) return
        if (isLocal) {
            // A local file over 45 s that reads more than 5 s short is probed once per id, e.g.
            // 120000 ms against 180000 ms, since 120000 < 175000.
            if (actual > 45000L && exoPos < actual - 5000L && refetchIds.add(mediaId)) {
                val localSource = uri?.path?.let { File(it) }
                scope.launch(Dispatchers.Main) {
                    checkShortDownload(exoPos, actual, localSource, this@QueuePlaybackListener, mediaId)
                }
            }
            return
        }
        val isGoPlus = metadata.I?.getBoolean("go_plus") == true
        // For streams, a known duration over 45 s uses the same 5 s rule; a shorter or unknown one
        // marks a snippet only through the go_plus flag.
        val snippet = if (actual > 45000L) exoPos < actual - 5000L else isGoPlus
        if (!snippet) return
        // First remedy, once per id, when HQ is available and the retry setting is on: prefer HQ,
        // drop the cached stream, replace the item in place, then launch checkHqRetry.
        if (AppStorage.isHqAvailable() && AppStorage.retrySnippetsViaHq.value == true && !snippetIds.contains(mediaId)) {
            snippetIds.add(mediaId)
            DebugLog.log("player", "snippet ${exoPos / 1000}s vs ${actual / 1000}s → retry via hq")
            StreamResolver.setPreferHq(mediaId, true)
            StreamResolver.invalidate(mediaId)
            val index = player.J()
            val builder = cur.a()
            val url = ApiClient.streamUrl(mediaId, 4)
            builder.b = if (url == null) null else Uri.parse(url)
            player.X(index, builder.a())
            player.c(); player.G()
            scope.launch(Dispatchers.Main) { checkHqRetry(this@QueuePlaybackListener, mediaId) }
            return
        }
        // Otherwise only a preview is available: the toast shows once per id, and N drops the
        // cached stream when the track is left.
        if (previewIds.add(mediaId)) {
            DebugLog.log("player", "only a ${exoPos / 1000}s preview of ${actual / 1000}s is available, not keeping it cached")
            Toast.makeText(service, service.getString(R.string.preview_only), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Playing resets all retry counters and restarts the refill. Pausing cancels it and stores the
     * position if the item is still the one N recorded.
     */
    override fun T(isPlaying: Boolean) {
        if (isPlaying) {
            rotateCount = 0; resumeCount = 0; skipCount = 0
            autopilotJob?.cancel()
            autopilotJob = scope.launch(Dispatchers.Main) { refillAutopilot() }
            return
        }
        autopilotJob?.cancel()
        if (player.a()?.a == lastMediaId) lastPosition = player.l0()
    }

    /**
     * The previous id and position are captured first, because every check below judges the track
     * just left.
     */
    override fun N(reason: Int, item: z1.G_2?) {
        val prevId = lastMediaId
        val prevPos = lastPosition
        lastMediaId = item?.a
        lastPosition = 0L

        // Leaving a downloaded track queues a background HQ upgrade when the settings allow it,
        // the saved quality is not HQ, no upgrade is pending, the track is in the cache map and
        // hqUpgrades did not already hold it.
        if (prevId != null && prevId != lastMediaId && AppStorage.isHqAvailable() && AppStorage.upgradeDownloadsToHq.value == true && !AppStorage.isDataSaver() && OfflineCache.isDownloaded(prevId) && !HqExclusions.isExcluded(prevId)) {
            // A failing preference read counts as no saved quality.
            val quality = try { OfflineCache.qualityPrefs().getString(prevId, null) } catch (_: Throwable) { null }
            if (quality != "HQ" && !OfflineCache.isHqPending(prevId)) {
                val cached = OfflineCache.tracks
                // The cache map is read under its own lock.
                val track = synchronized(cached) { cached[prevId] }
                if (track != null && OfflineCache.hqUpgrades.add(prevId)) {
                    App.scope.launch(Dispatchers.IO) { upgradeToHq(track) }
                }
            }
        }
        // A preview's cached stream is dropped once the track is left, so a later play resolves it
        // afresh.
        if (prevId != null && prevId != lastMediaId && previewIds.remove(prevId)) StreamResolver.invalidate(prevId)

        // 1: automatic advance, 2: seek to another item
        val isAutomatic = reason == 1
        val isSeek = reason == 2

        if (prevId != null && prevId != item?.a) {
            // Seeking away from a wave seed within 30 s counts as an early skip; only an automatic
            // advance marks the seed played.
            if (isSeek && prevPos < 30000L && WaveSeeds.isSeed(prevId)) {
                WaveSeeds.earlySkips.incrementAndGet()
            }
            if (isAutomatic) WaveSeeds.markPlayed(prevId)
        }

        if (isAutomatic && prevId != null && prevId != item?.a && OfflineCache.isDownloaded(prevId) && prevId !in refetchIds && prevId !in downloadedUnplayableIds) {
            val fullDuration = PlayTimeCache.getPlayTime(prevId)
            // A downloaded track over 45 s that stopped at 1 to 11.499 s or at 28 to 31.499 s, and
            // at least 15 s before its end, is re-downloaded once. For example, 30000 ms of 200000
            // ms qualifies.
            val stoppedEarly = fullDuration > 45000L && ((prevPos in 1L..11499L) || (prevPos in 28000L..31499L))
            if (stoppedEarly && prevPos < fullDuration - 15000L) {
                refetchIds += prevId
                DebugLog.log("player", "downloaded copy stopped at ${prevPos / 1000}s of ${fullDuration / 1000}s → re-downloading it")
                redownloadTrack(prevId)
            }
        }

        if (isAutomatic && prevId != null && prevId != item?.a && !OfflineCache.isDownloaded(prevId) && prevId !in refetchIds) {
            val fullDuration = PlayTimeCache.getPlayTime(prevId)
            // A streamed track over 60 s that ended within its first 10 s is refetched once. If
            // player.O() gives an index other than -1, refetchTrack takes over and the method
            // returns before the dislike check and polling.
            val cutOff = fullDuration > 60000L && prevPos in 1L..9999L
            if (cutOff) {
                refetchIds += prevId
                DebugLog.log("player", "track cut off at ${prevPos / 1000}s of ${fullDuration / 1000}s → refetching")
                val idx = player.O()
                if (idx != -1) {
                    player.W()
                    scope.launch(Dispatchers.Main) { refetchTrack(this@QueuePlaybackListener, idx, prevId) }
                    return
                }
                StreamResolver.invalidate(prevId)
            }
        }

        val mediaId = item?.a ?: return
        // A disliked track that was reached automatically is passed via player.r(), but only while
        // player.P() holds.
        if (isAutomatic && Dislikes.isDisliked(mediaId) && player.P()) {
            DebugLog.log("player", "disliked → skip")
            player.r()
            return
        }

        // Polling for the new track replaces any earlier poll.
        trackChangeJob?.cancel()
        trackChangeJob = scope.launch(Dispatchers.Main) { onTrackChanged(this@QueuePlaybackListener) }
    }

    /**
     * Does nothing unless the id is among the downloaded tracks. It marks the id unplayable first,
     * so host rotation streams the track while the download runs.
     */
    fun redownloadTrack(mediaId: String) {
        val track = OfflineCache.downloadedTracks().firstOrNull { it.id == mediaId } ?: return
        downloadedUnplayableIds += mediaId
        scope.launch(Dispatchers.Main) { redownload(this@QueuePlaybackListener, track) }
    }

    /**
     * Points every queue entry with this id at the file, changing only those whose URI differs. If
     * that id is current, it then calls Y with its index and position.
     */
    fun swapToLocalFile(mediaId: String, file: File, position: Long) {
        val fileUri = Uri.fromFile(file)
        for (i in 0 until player.p()) {
            val mediaItem = player.K(i)
            if (mediaItem.a == mediaId) {
                val uriInItem = mediaItem.b?.a
                if (uriInItem != fileUri) {
                    val builder = mediaItem.a()
                    builder.b = fileUri
                    player.X(i, builder.a())
                }
            }
        }
        if (player.a()?.a == mediaId) {
            val idx = player.J()
            player.Y(idx, position, false)
        }
        player.c()
        player.G()
    }

    /**
     * The stored fade setting, when the service starts and on each change: while on, the volume
     * ramps in and out at the ends of each track, over up to [level] ms.
     */
    fun onDeferredSetup(value: Any?) {
        // A new value cancels the running loop. The loop starts again only when i is true and j is
        // a positive Int (a non-Int j counts as 0); otherwise the factor goes back to 1.
        val setting = value as R3.i_2
        progressJob?.cancel()
        val level = (setting.j as? Int) ?: 0
        if (setting.i == true && level > 0) {
            progressJob = scope.launch(Dispatchers.Main) { AdaptiveDelayLoop(this@QueuePlaybackListener, level.toFloat()).run() }
        } else {
            progressJob = null
            player.setFactor(1f)
        }
    }

    /**
     * Same as swapToLocalFile under another name.
     */
    fun switchTo(mediaId: String, file: File, position: Long) = swapToLocalFile(mediaId, file, position)

    /**
     * Given its own ContinuationState with a negative label, refillAutopilot clears the sign bit
     * and returns Unit, rethrowing a stored failure; otherwise it starts refillAutopilotBody with
     * a new frame.
     */
    companion object {
        private const val TAG = "SCDPlayer"

        /** refillAutopilot in tail-call shape: its state frame ContinuationState comes back here on resume. */
        @JvmStatic fun refillAutopilot(host: QueuePlaybackListener, c: Continuation<Unit>): Any? =
            if (c is ContinuationState && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
            else (suspend { host.refillAutopilotBody() }).startCoroutineUninterceptedOrReturn(ContinuationState(host, c))
    }
}

// The steps QueuePlaybackListener launches; most run a task class that holds their body.

/** Fresh Wave tracks past the loaded ones. */
internal suspend fun nextWaveTracks(): List<Track> = WaveTrackLoader().run()

/** Related tracks from the fallback source RelatedTracksLoader also turns to. */
internal suspend fun soundcloudRelated(seed: String): List<Track> = RelatedTracksFallback(seed, 0).run()

/**
 * Conversion used when autopilot appends tracks.
 */
internal fun toMediaItem(track: Track) = TrackMapper.toMediaItem(track)

/**
 * Whole words, any case: matches for example 'Talk Show', 'talkshow', 'pre-match' and 'postmatch'.
 */
private val showWords = Regex("\\b(podcast|episode|talk ?show|highlights|(pre|post)[- ]?match)\\b", RegexOption.IGNORE_CASE)

/** A long spoken show rather than music (over 20 minutes, a show word in the title); autopilot skips it. */
internal fun isJunkSportsShow(track: Track): Boolean =
    track.durationMs() > 1_200_000L && showWords.containsMatchIn(track.title)

/** The downloaded copy played short: probe it, re-download it and stream meanwhile. */
internal suspend fun checkShortDownload(position: Long, duration: Long, file: File?, listener: QueuePlaybackListener, mediaId: String) =
    StreamSwitcher(position, duration, file, listener, mediaId).run()

/** After the switch to HQ: back to the normal stream if it has not started within 30 s. */
internal suspend fun checkHqRetry(listener: QueuePlaybackListener, mediaId: String) = HqRetryTask(listener, mediaId).run()

/** Upgrades a downloaded track to an HQ copy in the background. */
internal suspend fun upgradeToHq(track: Track) = TrackResolver(track).run()

/** Downloads the track again. */
internal suspend fun redownload(listener: QueuePlaybackListener, track: Track) = PlayTrackTask(listener, track).run()

/**
 * Extension form of redownloadTrack.
 */
internal fun QueuePlaybackListener.redownload(mediaId: String) = redownloadTrack(mediaId)

/** While a track is current: keeps its stop position up to date for the next track change. */
internal suspend fun onTrackChanged(listener: QueuePlaybackListener) = pollPlayback(listener)

/** A streamed track that will not play: it resumes where it failed from its downloaded file, else from its source resolved again. */
internal suspend fun CoroutineScope.recoverUnplayable(description: String, index: Int, listener: QueuePlaybackListener, mediaId: String, position: Long) {
    // The cached stream is dropped first, so the retry resolves a new one.
    StreamResolver.invalidate(mediaId)
    playCachedTrack(description, index, Player(listener.player), mediaId, position)
}

/** A streamed track that stopped in its first seconds: its cached data goes and it restarts (DelayedTrackPurge). */
internal suspend fun refetchTrack(listener: QueuePlaybackListener, index: Int, mediaId: String) =
    coroutineScope { purgeTrack(PlaybackController(listener.player), index, mediaId) }
