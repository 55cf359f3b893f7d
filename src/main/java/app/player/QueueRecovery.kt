package app.player

import android.net.Uri
import com.albevel.android.ApiClient
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.sequences.SequenceScope

// The player listener's follow-up jobs: recovery after playback errors, HQ and download repairs,
// and the autopilot's extra sources.

fun toMediaItem(track: Track): androidx.media3.common.MediaItem = TrackMapper.toMediaItem(track)

/** The deepest cause of a playback error (at most 6 down), as "Name: message" cut to 80 characters. */
fun errorDetail(error: z1.P_2): String {
    val root = generateSequence<Throwable>(error) { it.cause }.take(6).last()
    return root.javaClass.simpleName + (root.message?.let { ": " + it.take(80) } ?: "")
}

/** Talk and sports shows (long uploads titled like a match or an episode) are left out of the autopilot. */
fun isJunkSportsShow(track: Track): Boolean {
    if (track.durationMs() < 20 * 60_000L) return false
    return junkTitle.containsMatchIn(track.title)
}

private val junkTitle = Regex("(?i)\\b(podcast|episode|full match|highlights|live stream)\\b|\\bvs\\.? ")

/** The next Wave tracks for the autopilot. */
suspend fun nextWaveTracks(): List<Track> = WaveTrackLoader().run()

/** Tracks related to the seed from SoundCloud itself, when the relay has none. */
fun soundcloudRelated(seed: String): List<Track> = RelatedTracksFallback(seed, 0).run()

suspend fun checkHqRetry(listener: QueuePlaybackListener, mediaId: String) = HqRetryTask(listener, mediaId).run()

suspend fun checkShortDownload(playedMs: Long, fullMs: Long, file: File?, listener: QueuePlaybackListener, mediaId: String) =
    StreamSwitcher(playedMs, fullMs, file, listener, mediaId).run()

suspend fun upgradeToHq(track: Track): Boolean = TrackDownloadTask(track).invokeSuspend()

/** Points the queue entry at a fresh stream of the same track. */
private fun restream(player: I1.w_2, index: Int, mediaId: String): Boolean {
    if (index !in 0 until player.p() || player.K(index).a != mediaId) return false
    StreamResolver.invalidate(mediaId)
    val builder = player.K(index).a()
    builder.b = ApiClient.streamUrl(mediaId, 6)?.let { Uri.parse(it) }
    player.X(index, builder.a())
    return true
}

/** A streamed track that would not play: one more try from a fresh stream at the same position, else the next track. */
fun recoverUnplayable(description: String, index: Int, listener: QueuePlaybackListener, mediaId: String, positionMs: Long) {
    val player = listener.player
    if (restream(player, index, mediaId)) {
        DebugLog.log("player", "$description → fresh stream")
        player.Y(index, positionMs, false)
    } else if (player.P()) {
        DebugLog.log("player", "$description → next")
        player.y()
    } else return
    player.c()
    player.G()
}

/** A streamed track that stopped in its first seconds: it is fetched again and played from the start. */
fun refetchTrack(listener: QueuePlaybackListener, index: Int, mediaId: String) {
    val player = listener.player
    if (!restream(player, index, mediaId)) return
    player.Y(index, 0L, false)
    player.c()
    player.G()
}

/** A new current item: a preview play is reported, and the next streamed item's source is warmed up. */
suspend fun onTrackChanged(listener: QueuePlaybackListener) {
    val player = listener.player
    val current = player.a() ?: return
    runCatching { TrackPrefetcher(TrackMapper.toTrack(current)).prefetch() }
    val next = player.media3().nextMediaItemIndex
    if (next < 0) return
    val nextId = player.K(next).a
    if (nextId.isEmpty() || TrackCache.isDownloaded(nextId)) return
    runCatching { ServiceWarmup(nextId).warmup() }
}

/** Downloads a track again after its file would not play; the queue then moves to the new file. */
suspend fun redownload(listener: QueuePlaybackListener, track: Track) {
    val ok = withContext(Dispatchers.IO) {
        TrackCache.cachedFile(track.urn).delete()
        coroutineScope { downloadTrack(track) }
    }
    val file = TrackCache.cachedFile(track.urn)
    if (!ok || !file.exists()) {
        DebugLog.log("player", "re-download of ${track.title.take(24)} failed")
        return
    }
    @Suppress("UNCHECKED_CAST")
    listener.scope.launch(Dispatchers.Main, block = RepairDownloadJob(listener, track.urn, file, null) as suspend CoroutineScope.() -> Unit)
}

/** The HQ sources an upgrade tries: the relay's HQ stream, then the track's own stream when that is HQ. */
suspend fun SequenceScope<String>.yieldHqSources(track: Track) {
    yield(ApiClient.hqStreamUrl(track.urn, true, false))
    track.meta?.streamUrl?.takeIf { "hq=true" in it }?.let { yield(it) }
}
