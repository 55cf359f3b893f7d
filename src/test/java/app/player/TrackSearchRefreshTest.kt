/*
 * Drives the search loader with a fake fetcher that waits 20 ms, then returns a cached one-track
 * page when not refreshing and a fresh two-track page when refreshing. One test expects the fresh
 * page to replace the cached one and the pending and has-more flags to end false. The other bumps
 * the shared latest-request counter during the refresh and expects the cached page to stay.
 */
package app.player

import androidx.compose.runtime.mutableStateOf
import com.albevel.android.Track
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** TrackSearchLoader's first page, then its fresh reload (FlowOps.refreshTracks, resumed through SyncContinuation). */
class TrackSearchRefreshTest {
    private val cached = listOf(Track("soundcloud:tracks:1", "cached"))
    private val fresh = listOf(Track("soundcloud:tracks:1", "cached"), Track("soundcloud:tracks:2", "new"))

    /**
     * Returns the loader together with the states the tests read: the track list, then the pending
     * and has-more flags as a pair.
     */
    private fun loader(latest: AtomicInteger, requestId: Int, onFresh: () -> Unit = {}) = run {
        val tracks = mutableStateOf<List<Track>>(emptyList())
        val pending = mutableStateOf(false)
        val hasMore = mutableStateOf(false)
        val fetcher: suspend (Int, Boolean) -> Pair<List<Track>, Boolean> = { _, refresh ->
            delay(20)
            if (refresh) onFresh()
            if (refresh) fresh to false else cached to true
        }
        val l = TrackSearchLoader(
            fetcher, 0, requestId, latest, mutableStateOf(false), mutableStateOf(null), mutableStateOf(false),
            tracks, mutableStateOf(0), hasMore, pending,
        )
        Triple(l, tracks, Pair(pending, hasMore))
    }

    @Test
    fun theFirstPageIsReplacedByTheFreshOne() = runBlocking {
        // latest and requestId are both 1, so this request stays current throughout.
        val (l, tracks, flags) = loader(AtomicInteger(1), 1)
        l.run()
        assertEquals(fresh, tracks.value)
        assertFalse(flags.first.value)
        assertFalse(flags.second.value)
    }

    @Test
    fun aFreshPageOfAnOutdatedRequestIsDropped() = runBlocking {
        val latest = AtomicInteger(1)
        // A newer search starts while the fresh page is on its way.
        val (l, tracks, flags) = loader(latest, 1) { latest.set(2) }
        l.run()
        assertEquals(cached, tracks.value)
        assertFalse(flags.first.value)
    }
}
