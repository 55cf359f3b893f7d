package app.player

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import com.albevel.android.Track

/**
 * The library's track rows (kind 0): a tap hands the whole track list and the track to [onTrack];
 * the row's menu button opens the track sheet, whose Play does the same.
 */
class TrackRowsContent(tracks: List<*>, onTrack: e4.e_2, tracksState: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -632812321,
    itemsContent { index ->
        val track = tracks[index] as Track
        val play = { onTrack.h(tracksState.value, track) }
        ItemRow(track.title, track.artistName(), track.artworkUrl, { play() }, trailing = {
            IconButton(onClick = { TrackMenu.open(track, play) }) { Text("\u22EE") }
        })
    },
    false,
)
