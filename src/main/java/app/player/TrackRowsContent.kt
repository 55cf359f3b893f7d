package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track

/** The library's track rows (kind 0): a tap hands the whole track list and the track to [onTrack]. */
class TrackRowsContent(tracks: List<*>, onTrack: e4.e_2, tracksState: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -632812321,
    itemsContent { index ->
        val track = tracks[index] as Track
        ItemRow(track.title, track.artistName(), track.artworkUrl, { onTrack.h(tracksState.value, track) })
    },
    false,
)
