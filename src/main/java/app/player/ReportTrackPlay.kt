/*
 * Converts the track's URN with A1.j_2.N and passes the converted value to TrackCache.reportPlay,
 * returning nothing.
 */
package app.player

import com.albevel.android.Track
import com.albevel.android.TrackCache

// ─────────────────────────────────────────────────────────────────────────
// Report a play of the given track.
// ─────────────────────────────────────────────────────────────────────────

class ReportTrackPlay(private val track: Track) {
    suspend operator fun invoke() {
        val urn = A1.j_2.N(track.urn)
        TrackCache.reportPlay(urn)
    }
}
