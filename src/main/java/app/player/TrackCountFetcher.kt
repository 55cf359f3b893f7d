/*
 * Returns an empty page with false when skip is set. Otherwise it fetches 30 items from the given
 * offset through SyncRepository.
 */
package app.player

import com.albevel.android.SyncRepository
import com.albevel.android.Track

class TrackCountFetcher {

    suspend fun trackCountFetcher(offset: Int, skip: Boolean): Pair<List<Track>, Boolean> {
        if (skip) {
            return Pair(emptyList(), false)
        }
        return SyncRepository.fetchPage(offset, 30)
    }
}
