/*
 * Runs ToggleTrackDislike for the track on another context and calls back only when it returns
 * true.
 */
package app.player

import com.albevel.android.Track
import kotlinx.coroutines.withContext

class TrackFavoriteUpdate(private val track: Track, private val callback: G2.z_2) {
    suspend fun run() {
        val wasLiked = withContext(q4.q0_2.j) { ToggleTrackDislike(track).run() }
        if (wasLiked) callback.y()
    }
}
