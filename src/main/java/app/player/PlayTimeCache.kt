/*
 * Keeps per-urn playback positions in a snapshot map that Compose can observe, and mirrors writes
 * into SharedPreferences when prefs has been set. Reads come only from the in-memory map, so
 * nothing loaded earlier from prefs is visible unless it has been put into urnTimes. prefetch runs
 * remote fetches for urns with little stored progress. It removes duplicate requests through the
 * concurrent inProgress set and allows at most three fetches at once through the semaphore.
 */
package app.player

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.SharedPreferences
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.albevel.android.ApiClient
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Semaphore

object PlayTimeCache {
    var prefs: SharedPreferences? = null
    val urnTimes: SnapshotStateMap<String, Long> = SnapshotStateMap()
    val durations: SnapshotStateMap<String, Long> get() = urnTimes
    val inProgress: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
    val semaphore: Semaphore = Semaphore(3)

    fun getPosition(urn: String): Long {
        return urnTimes[urn] ?: 0L
    }

    fun savePosition(position: Long, urn: String?) {
        // Null or empty urns and positions of zero or below are dropped. A new value is stored
        // only if it is more than 1000 above the stored one: with 5000 stored, 5800 is ignored and
        // 6200 is written.
        if (urn.isNullOrEmpty() || position <= 0L) return
        val existing = urnTimes[urn] ?: 0L
        if (position > existing + 1000L) {
            urnTimes[urn] = position
            val preferences = prefs
            if (preferences != null) {
                // Any exception from editing or applying prefs is swallowed. The in-memory map has
                // already been updated at that point.
                runCatching {
                    val editor = preferences.edit()
                    // trim the cache once it grows too large, keeping the current entry
                    if (urnTimes.size > 4000) {
                        // The count includes the entry just written. With 4001 entries, the first
                        // 501 keys in map iteration order are taken and the current urn is
                        // excluded, so at most 501 entries are removed from both the map and
                        // prefs.
                        val toRemove = urnTimes.keys
                            .take(urnTimes.size - 3500)
                            .filter { it != urn }
                        for (key in toRemove) {
                            urnTimes.remove(key)
                            editor.remove(key)
                        }
                    }
                    editor.putLong(urn, position).apply()
                }
            }
        }
    }

    suspend fun prefetch(urn: String) {
        // A urn leaves inProgress only when the coroutine is cancelled. A fetch that completes or
        // fails keeps later calls for that urn returning here.
        if ((urnTimes[urn] ?: 0L) > 45000L || !inProgress.add(urn)) return
        try {
            // Waiting here counts toward the three-permit limit. If cancelled while waiting, no
            // permit was taken, so only the urn is released.
            semaphore.acquire()
        } catch (e: CancellationException) {
            inProgress.remove(urn)
            throw e
        }
        try {
            ApiClient.trackCountFetcher(urn)
        } catch (e: CancellationException) {
            inProgress.remove(urn)
            throw e
        } catch (e: Exception) {
            // failures are ignored
        } finally {
            semaphore.release()
        }
    }

    // The names the callers use.
    fun getPlayTime(urn: String) = getPosition(urn)

    fun putPlayTime(position: Long, urn: String?) = savePosition(position, urn)

    /** [prefetch] with its state in the frame RetryContinuation2, which resumes here. */
    suspend fun reportPlay(urn: String?): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is RetryContinuation2 && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { prefetch(urn!!) }).startCoroutineUninterceptedOrReturn(RetryContinuation2(this, c))
    }
}
