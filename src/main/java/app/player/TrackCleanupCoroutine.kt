package app.player

import androidx.media3.common.Player
import com.albevel.android.ApiClient
import com.albevel.android.OfflineSyncCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Loads a fresh wave, publishes it and appends it to the player queue.
internal suspend fun TrackCleanupCoroutine(queue: Player?) {
    try {
        val (list, query) = ApiClient.fetchWave(null)
        // Deduplicate by track id, then drop flagged tracks unless they are allowed.
        val tracks = list.distinctBy { it.id }
            .filter { !it.isFlagged() || AppStorage.showFlagged() }
        // Returning here still runs finally, so loading is cleared and the player is left
        // untouched.
        if (tracks.isEmpty()) {
            return
        }
        WaveFeedback.rememberTracks(tracks)
        TrackSearchState.setTracks(tracks)
        TrackSearchState.setQuery(query)
        withContext(Dispatchers.IO) {
            OfflineSyncCoroutine(tracks, "wave")
        }
        // Replace everything after the current item with the new tracks.
        if (queue != null && queue.mediaItemCount > 0 && RadioFlags.queueEnabled.value) {
            val v = queue.currentMediaItem?.mediaId
            val type = queue.currentMediaItemIndex
            val samples2 = queue.mediaItemCount
            // Trim only when items follow the current one; e.g. index 2 of 5 removes items 3 and
            // 4.
            if (samples2 > type + 1) {
                queue.removeMediaItems(type + 1, queue.mediaItemCount)
            }
            // The playing track is left out so it is not queued twice.
            val streams = tracks.filter { it.id != v }
            queue.addMediaItems(streams.map { TrackMapper.toMediaItem(it) })
        }
    } catch (e: Exception) {
        TrackSearchState.onError(e)
    } finally {
        TrackSearchState.setLoading(false)
    }
}

/** The coroutine PlaybackActionRunner launches to load a fresh wave into [queue]. */
class TrackCleanupCoroutine(private val queue: Player?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackCleanupCoroutine(queue)
}
