/*
 * Reports a play for a preview track lasting 1 to 35,000 ms, only when online.
 */
package app.player

import com.albevel.android.Track

internal class TrackPrefetcher(private val track: Track) {
    suspend fun prefetch() {
        if (track.isPreview() && track.durationMs() in 1..<35_001 && !NetworkUtils.isOffline()) PlayTimeCache.reportPlay(track.id)
    }
}
