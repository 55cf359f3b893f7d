package app.player

import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import com.albevel.android.AlbumArtist

/** The album header's artist button (kind 0): the artist's name. */
class AlbumArtistContent(@Suppress("UNUSED_PARAMETER") kind: Int, artist: AlbumArtist) : W.d_2(
    1322913845,
    rowContent { Text(artist.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    false,
)
