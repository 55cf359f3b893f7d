package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevel.android.Track

/** The wave's track list. */
object CommonKt {
    /**
     * [tracks] with a button that loads the wave afresh ([onStart]); a row plays the list from it
     * ([onTrackClick]); near the end [onLoadMore] runs while [canLoadMore].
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
        val state = rememberLazyListState()
        CompositionLocalProvider(QueueActionsKt.LocalQueueActions provides controller) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth()) {
                    IconButton(onClick = { onStart() }, enabled = !loading) { Icon(painterResource(R.drawable.ic_refresh), null) }
                }
                if (error != null) Text(error, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
                LazyColumn(state = state) {
                    items(tracks.filterIsInstance<Track>()) { track -> AlbumScreens.TrackRow(track) { onTrackClick(track) } }
                    if (loading) item { FlowOps.showPlaceholder(0, currentComposer) }
                }
            }
        }
        FlowOps.ObserveSettings(state, canLoadMore, loading, 3, onLoadMore, currentComposer, 0)
    }
}
