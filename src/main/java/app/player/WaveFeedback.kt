/*
 * Tracks wave-radio feedback: which track ids came from the seed feed, how many tracks were
 * skipped or played, and the order of played seed tracks in the shared radio session.
 * fetchFeedbackCursor sends the counts in one batch, resets them and returns the server's new
 * cursor, if any. The counters are atomics, the id set is a concurrent set, and seed reordering
 * runs under the session lock.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object WaveFeedback {
    val seedIds: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val skipCount = AtomicInteger(0)
    val playCount = AtomicInteger(0)

    @JvmStatic fun isSeedTrack(id: String?): Boolean = id != null && seedIds.contains(id)

    fun rememberTracks(tracks: List<Track>) {
        // Above 2000 ids the whole set is emptied before the new ids are added.
        if (seedIds.size > 2000) seedIds.clear()
        tracks.forEach { seedIds.add(it.id) }
    }

    fun markSeedPlayed(id: String?) {
        if (!isSeedTrack(id)) return
        playCount.incrementAndGet()
        // The isSeedTrack check above guarantees a non-null id.
        val seed = id!!
        val session = RadioSessionHolder.session
        // Move the track to the front of the seed list, which holds at most 200 entries
        synchronized(session.lock) {
            session.seeds.remove(seed)
            session.seeds.add(0, seed)
            if (session.seeds.size > 200) {
                val seeds = session.seeds
                seeds.removeAt(seeds.lastIndex)
            }
        }
    }

    suspend fun fetchFeedbackCursor(trackId: String): String? {
        // An empty id or the local radio discards pending counts without a server call.
        if (trackId.isEmpty() || trackId == "local-radio") {
            skipCount.set(0)
            playCount.set(0)
            return null
        }

        // getAndSet takes and zeroes each count in one step, so increments from other threads land
        // in the next batch.
        val skipped = skipCount.getAndSet(0)
        val played = playCount.getAndSet(0)
        if (skipped == 0 && played == 0) return null

        val cursor = runCatching {
            ApiClient.sendWaveFeedback(skipped, played, trackId)
        }.getOrNull()

        DebugLog.log(
            "wave",
            "feedback -" + skipped + " +" + played + if (cursor != null) " → new cursor" else ""
        )
        return cursor
    }

    /** [fetchFeedbackCursor] with its state in the frame StepContinuation, which resumes here. */
    suspend fun submit(trackId: String?): String? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is StepContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { fetchFeedbackCursor(trackId!!) }).startCoroutineUninterceptedOrReturn(StepContinuation(this, c))
    }
}
