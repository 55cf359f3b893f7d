package app.player

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.albevel.android.ApiClient
import com.albevel.android.Track
import com.albevel.android.TrackCache

/**
 * Caches liked tracks that aren't cached yet:
 *
 *  - Fetches up to 40 pages of 50 tracks each. It stops early when a fetch fails or the
 *    last page is reached. Tracks already in cache and restricted tracks are skipped.
 *  - Postpones tracks that [FlowOps.isCachedRecently] reports, since they recently failed.
 *  - Hands the remainder to [TrackCache.download].
 */
class LikedTracksCacheTask(private val context: Context) {

    suspend fun run() {
        val tracks = collectUncachedLikedTracks()
        val toDownload = tracks.filterNot { FlowOps.isCachedRecently(it.id) }
        val skipped = tracks.size - toDownload.size

        DebugLog.log(
            "download",
            "likes autocache: ${toDownload.size} to download" +
                if (skipped > 0) ", $skipped postponed after failures" else ""
        )

        // Nothing is handed to TrackCache.download when every uncached track is postponed.
        if (toDownload.isEmpty()) return

        val total = context.getString(R.string.liked_tracks_cache_total)
        TrackCache.download(context, toDownload, null, total, total)
    }

    private suspend fun collectUncachedLikedTracks(): List<Track> {
        val uncached = mutableListOf<Track>()
        var pageIndex = 0
        // Caps the scan at 40 × 50 = 2000 liked tracks.
        while (pageIndex < 40) {
            // A failed fetch ends paging but keeps the tracks gathered from earlier pages.
            val page = runCatching { ApiClient.fetchPage(pageIndex, 50) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull() ?: break

            uncached += page.items.filter { track ->
                !TrackCache.isCached(track.id) &&
                    !track.isRestricted()
            }

            if (!page.hasMore) break
            pageIndex++
        }

        // A track returned on more than one page is queued once, keeping its first occurrence.
        return uncached.distinctBy { it.id }
    }
}
