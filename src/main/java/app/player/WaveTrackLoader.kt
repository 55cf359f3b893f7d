package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track
import kotlin.coroutines.Continuation

/**
 * The Wave continuation: keeps the stream going by pulling more radio tracks, never bare repeats. Tries, in order:
 * the saved feedback cursor, the current Wave query, related tracks of the first loaded track, the local-radio seed.
 * Nothing fresh anywhere → return empty.
 */
private suspend fun WaveTrackLoader(): List<Track> {
    // Prefer the feedback query; fall back to the query the Wave is playing.
    val cursor = WaveFeedback.fetchFeedbackCursor(TrackSearchState.query.value)
    // A non-null cursor replaces the query, so attempts 0 and 1 fetch from it.
    if (cursor != null) TrackSearchState.setQuery(cursor)
    // Only genuinely-new tracks count: skip every track already in the loaded list.
    val knownUrns = HashSet(TrackSearchState.getTracks().map(Track::urn))
    var fresh: List<Track> = emptyList()
    // Four attempts: the query twice, then related tracks, then local radio. The first attempt
    // with fresh tracks wins.
    for (attempt in 0..3) {
        val candidates = when (attempt) {
            0, 1 -> {
                val fetched = ApiClient.fetchTracks(TrackSearchState.query.value.ifEmpty { null })
                // An empty continuation keeps the current query, so attempt 1 may repeat attempt
                // 0.
                if (fetched.second.isNotEmpty()) TrackSearchState.setQuery(fetched.second)
                fetched.first
            }
            // Related tracks of the first loaded track.
            2 -> TrackSearchState.getTracks().firstOrNull()?.let { ApiClient.fetchRelatedTracks(6, it.urn) }.orEmpty()
            else -> ApiClient.fetchTracks("local-radio").first
        }
        // Restricted tracks pass only while offline.
        fresh = candidates
            .filter { !((it.isRestricted() && !AppStorage.isOffline()) || it.urn in knownUrns) }
            .distinctBy(Track::urn)
        if (fresh.isNotEmpty()) break
    }
    if (fresh.isEmpty()) {
        DebugLog.log("wave", "no new tracks after ${TrackSearchState.getTracks().size}")
        return fresh
    }
    WaveFeedback.rememberTracks(fresh)
    // distinctBy keeps first occurrences, so already loaded tracks keep their positions.
    TrackSearchState.setTracks((TrackSearchState.getTracks() + fresh).distinctBy(Track::urn))
    return fresh
}

/** The Wave continuation as WaveRefresher runs it; run() gives the fresh tracks. */
class WaveTrackLoader(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) {
    suspend fun run(): List<Track> = WaveTrackLoader()
}
