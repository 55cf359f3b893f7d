package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevel.android.Track

/** A discovery tile (kind 0): the track's artwork and title; a tap hands the track on. */
class GridItemContent(@Suppress("UNUSED_PARAMETER") kind: Int, tracks: List<*>, action: e4.c_2) : W.d_2(
    284833944,
    gridItem { index ->
        val track = tracks[index] as Track
        Column(Modifier.padding(4.dp).clickable { action.a(track) }) {
            Artwork(track.artworkUrl, 160)
            Text(track.title, maxLines = 2)
        }
    },
    false,
)
