/*
 * Draws the wave's track feed as a vertical pager with one page per Track, and asks for more
 * tracks as the user nears the end. StateObserver copies the pager's current page into a
 * remembered state. A keyed effect compares that page with the list size to decide when to call
 * onLoadMore. The controller reaches every page through LocalQueueActions.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevel.android.Track

/** The wave's track feed. */
object CommonKt {
    /**
     * [tracks] as a vertical pager of TrackPageContent pages, with a button that loads the wave
     * afresh ([onStart]); a tap on a page plays its track ([onTrackClick]), on the track the player
     * is on it pauses or plays; near the end [onLoadMore] runs while [canLoadMore].
     */
    @JvmStatic @Composable fun TrackListScreen(
        controller: G2.z_2?,
        tracks: List<*>,
        loading: Boolean,
        error: String?,
        canLoadMore: Boolean,
        onLoadMore: () -> Any?,
        onStart: () -> Any?,
        onTrackClick: (Any?) -> Any?,
    ) {
        // Items that are not Track are dropped, so the page count and page indices refer to this
        // filtered list and not to tracks.
        val list = tracks.filterIsInstance<Track>()
        val pager = rememberPagerState { list.size }
        val scope = rememberCoroutineScope()
        CompositionLocalProvider(QueueActionsKt.LocalQueueActions provides controller) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth()) {
                    // Disabled while loading, so onStart cannot begin a second load on top of a
                    // running one.
                    IconButton(onClick = { onStart() }, enabled = !loading) { Icon(painterResource(R.drawable.ic_refresh), ResourceLabels.labelFor(R.drawable.ic_refresh, currentComposer)) }
                }
                if (error != null) Text(error, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
                // The placeholder appears only on the first load; once some tracks exist, loading
                // keeps the pager visible instead.
                if (loading && list.isEmpty()) FlowOps.showPlaceholder(0, currentComposer)
                VerticalPager(pager, Modifier.weight(1f)) { page ->
                    TrackPageContent(list, pager, scope, NowPlaying.mediaId.value, controller, e4.Function1 { onTrackClick(it) })
                        .e(this, page, O.o_2.of(currentComposer), 0)
                }
            }
        }
        // Starts at 0, matching the pager's first page, until StateObserver reports the real page.
        val page = remember(pager) { mutableStateOf<Any?>(0) }
        LaunchedEffect(pager) { StateObserver(pager, page).observe() }
        // Reruns whenever the page, list size, canLoadMore or loading changes. With 20 tracks,
        // reaching page 17 (20 - 3) calls onLoadMore, and while loading is true the check is
        // skipped. With an empty list the threshold is -3, so page 0 already asks for more.
        LaunchedEffect(page.value, list.size, canLoadMore, loading) {
            if (canLoadMore && !loading && page.value as Int >= list.size - 3) onLoadMore()
        }
    }
}
