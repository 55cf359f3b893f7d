/*
 * Refreshes the wave list in one of two ways: through WaveTrackLoader on the main thread, or by
 * fetching tracks directly, filtering them and pushing them to TrackSearchState and the playback
 * queue. Exceptions go to TrackSearchState.onError, and loading is switched off in the finally
 * block. As a suspend function of a scope it simply calls run.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.PlaybackQueueUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WaveRefresher(private val isWave: Boolean) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        try {
            if (isWave) {
                withContext(Dispatchers.Main) { WaveTrackLoader().run() }
            } else {
                val (tracks, query) = ApiClient.fetchWaveTracks(null)
                // An empty fetch keeps the tracks already shown, and this return still reaches the
                // finally block.
                if (tracks.isEmpty() && TrackSearchState.getTracks().isNotEmpty()) return
                // Blocked-artist tracks stay only when the user chose to show them.
                val visible = tracks.filter { !it.isBlockedArtist || AppStorage.showBlockedArtists }
                if (visible.size < tracks.size) {
                    DebugLog.log("wave", "hidden blocked: ${tracks.size - visible.size} of ${tracks.size}")
                }
                // Duplicates by urn are dropped, keeping the first.
                TrackSearchState.setTracks(visible.distinctBy { it.urn })
                WaveFeedback.rememberTracks(TrackSearchState.getTracks())
                TrackSearchState.setQuery(query)
                withContext(Dispatchers.IO) {
                    PlaybackQueueUpdate(TrackSearchState.getTracks(), "wave").run()
                }
            }
        } catch (e: Exception) {
            TrackSearchState.onError(e)
        } finally {
            TrackSearchState.setLoading(false)
        }
    }

    /** As TrackSearchState.refresh launches it. */
    constructor(isWave: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(isWave)

    override suspend fun invoke(scope: CoroutineScope) = run()
}
