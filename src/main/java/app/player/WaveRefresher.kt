package app.player

import com.albevel.android.ApiClient
import com.albevel.android.PlaybackQueueUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaveRefresher(private val isWave: Boolean) {
    suspend fun run() {
        try {
            if (isWave) {
                withContext(Dispatchers.Main) { WaveTrackLoader().run() }
            } else {
                val (tracks, query) = ApiClient.fetchWaveTracks(null)
                // An empty result keeps the tracks already shown instead of wiping them.
                if (tracks.isEmpty() && TrackSearchState.tracks.isNotEmpty()) return
                val visible = tracks.filter { !it.isBlockedArtist || AppStorage.showBlockedArtists }
                if (visible.size < tracks.size) {
                    DebugLog.log("wave", "hidden blocked: ${tracks.size - visible.size} of ${tracks.size}")
                }
                // Duplicates by urn are removed before the list is stored, remembered and queued.
                TrackSearchState.tracks = visible.distinctBy { it.urn }
                WaveFeedback.rememberTracks(TrackSearchState.tracks)
                TrackSearchState.query = query
                withContext(Dispatchers.IO) {
                    PlaybackQueueUpdate(TrackSearchState.tracks, "wave").run()
                }
            }
        } catch (e: Exception) {
            TrackSearchState.onError(e)
        } finally {
            // Cleared on every path, including the early return and errors.
            TrackSearchState.isLoading = false
        }
    }
}
