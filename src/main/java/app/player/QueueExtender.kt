/*
 * Fetches a full track list and adds the playable tracks that are not yet queued to the player. It
 * only does this if queueId still equals TextUtils2.currentQueueId and the current item appears in
 * the list. In shuffle mode, the items after the current one are mixed with the new ones and
 * re-added. AudioService.originalOrder is replaced by the deduplicated list when it was non-empty.
 */
package app.player

import androidx.media3.common.Player
import com.albevel.android.Track

import java.util.concurrent.CancellationException

class QueueExtender(private val fetcher: suspend () -> List<Track>, private val queueId: Long, private val player: Player) {
    suspend fun run() {
        // Cancellation is rethrown so the coroutine still stops. Other failures are logged and end
        // the run.
        val full = try { fetcher() } catch (ex: CancellationException) { throw ex } catch (ex: Exception) { Log2.log("queue", "full list unavailable: ${ex.javaClass.simpleName}"); return }

        // The queue changed while fetching, so this result is dropped.
        if (queueId != TextUtils2.currentQueueId) return
        val cleaned = TextUtils2.filterPlayable(full)
        val seed = player.currentMediaItem?.mediaId ?: return
        if (cleaned.isEmpty()) return

        val idx = cleaned.indexOfFirst { it.urn == seed }
        if (idx < 0) return // current track is not part of this list

        // Don't re-add tracks already in the playing queue
        val alreadyQueued = ((0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }).toSet()
        val additional = cleaned.filter { it.urn !in alreadyQueued }
        if (additional.isEmpty()) return

        if (AudioService.canShuffle(player)) {
            // Shuffle: clear future section, rebuild mixed with new tracks
            val currentIdx = player.currentMediaItemIndex
            val clearFrom = currentIdx + 1
            val existingFuture = (clearFrom until player.mediaItemCount).map { player.getMediaItemAt(it) }
            val newItems = additional.map { MediaItemFactory.fromTrack(it) }
            val interleaved = (existingFuture + newItems).shuffled()
            // For example, with 10 items and current index 3, items 4 to 9 are removed and then
            // re-added shuffled together with the new ones.
            if (clearFrom < player.mediaItemCount) player.removeMediaItems(clearFrom, player.mediaItemCount)
            player.addMediaItems(interleaved)
            if (AudioService.originalOrder.isNotEmpty()) {
                val seen = HashSet<String>()
                AudioService.originalOrder = cleaned.filter { seen.add(it.urn) }
            }
        } else {
            // Normal mode: just append
            player.addMediaItems(additional.map { MediaItemFactory.fromTrack(it) })
        }

        Log2.log("queue", "queue extended: +${additional.size} tracks")
    }
}
