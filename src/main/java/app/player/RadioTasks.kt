package app.player

import androidx.media3.common.Player
import com.albevel.android.Track

// The steps of RadioManager's radio start.

/** Related tracks of the seed not yet heard in this radio, with a label for the log. */
suspend fun RadioSeedFetch(startedAt: Long, seed: Track): Pair<List<Track>, String> {
    val session = RadioSessionHolder.session
    val fresh = RadioManager.filterCandidates(seed, RelatedTracksLoader(session, seed.urn).run())
        .filter { it.urn !in session.seen }
    session.seen.addAll(fresh.map { it.urn })
    return fresh to "related in ${System.currentTimeMillis() - startedAt} ms"
}

/** Queues the radio tracks: after the seed when it is current, else as a new queue that starts with the seed. */
fun RadioQueueFill(player: Player, seed: Track, tracks: List<Track>) {
    val items = tracks.map { TrackMapper.toMediaItem(it) }
    if (player.currentMediaItem?.mediaId == seed.urn) {
        val next = player.currentMediaItemIndex + 1
        if (next < player.mediaItemCount) player.removeMediaItems(next, player.mediaItemCount)
        player.addMediaItems(items)
    } else {
        player.setMediaItems(listOf(TrackMapper.toMediaItem(seed)) + items, 0, 0)
        player.prepare()
        player.play()
    }
}

/** Hands the started queue to the caller, unless another start replaced it meanwhile. */
fun RadioLaunchTask(onDone: (List<Track>) -> Unit, runId: Long, player: Player) {
    if (runId != RadioManager.generation) return
    onDone(queuedTracks(player))
}

/** Starts radio from the seed (RadioStarter) and reports the queue on the main thread; nothing found ends the radio. */
suspend fun RadioSeedSetup(player: Player, seed: Track, onDone: ((List<Track>) -> Unit)?) =
    RadioStarter(player, seed) { added ->
        if (added == 0) RadioManager.radioActive.value = false
        onDone?.invoke(queuedTracks(player))
    }

private fun queuedTracks(player: Player): List<Track> =
    (0 until player.mediaItemCount).map { TrackMapper.toTrack(z1.G_2(player.getMediaItemAt(it))) }
