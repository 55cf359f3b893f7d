package app.player

import android.content.Context
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityUpgradeCheck(
    private val repository: SCDRepository,
    private val context: Context
) {

    suspend fun run() {
        var skipped = 0
        // Only tracks whose current format is known and not yet HQ are candidates
        val candidates = TrackCache.allTracks().filter { track ->
            val current = withContext(Dispatchers.IO) {
                FormatLabelResolver(track.id).invoke()
            }
            // A null label means the format is unknown, and an HQ label needs no upgrade. Both are
            // dropped without raising the skipped count.
            if (current == null || current.contains("HQ")) return@filter false
            if (TrackCache.hadNoHqLastWeek(track.id)) { skipped++; false } else true
        }
        Log2.log("download", "quality upgrade: ${candidates.size} to check${
            if (skipped > 0) ", $skipped skipped (no HQ last week)" else ""
        }")
        // The job starts on the main thread only after every label has been resolved on IO.
        withContext(Dispatchers.Main) {
            QualityUpgradeJob(repository, candidates, context).run()
        }
    }
}

/** The upgrade job's count listener: it is told how many tracks are checked. */
typealias SCDRepository = ContextFactory

/** The label of the track's stored format, looked up by FormatLabelResolver. */
private fun FormatLabelResolver(trackId: String): suspend () -> String? = { runHalf(FormatLabelResolver(trackId, null)) }

/** QualityUpgradeJob for these tracks, to run in the caller's coroutine. */
private fun QualityUpgradeJob(repository: SCDRepository, tracks: List<Track>, context: Context): QualityUpgradeRun =
    QualityUpgradeRun(QualityUpgradeJob(repository, tracks, context, null))

private class QualityUpgradeRun(private val job: QualityUpgradeJob) {
    suspend fun run() { runHalf<Any?>(job) }
}
