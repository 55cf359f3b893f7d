package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track

/** The artist page's tracks (kind 0): a tap plays the list from that track, as [PlaylistAction] kind 0 does. */
class ArtistTracksLambda(tracks: List<*>, controller: Any?, tracksState: MutableState<*>, name: String, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -632812321,
    itemsContent { index ->
        val track = tracks[index] as Track
        ItemRow(track.title, track.artistName(), track.artworkUrl, { PlaylistAction(controller, track, name, tracksState, 0).invoke() })
    },
    false,
)
