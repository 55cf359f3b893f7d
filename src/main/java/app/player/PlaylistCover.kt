/*
 * Picks a playlist's cover in order: an image path that ImageCache holds for the playlist's urn,
 * then its artwork URL, then a music icon. Both images are cropped into a square of the given size
 * with rounded corners.
 */
package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.albevel.android.Playlist
import com.albevel.android.R

/** A playlist's cover: the user's own picture when one is kept, else its artwork. */
@Composable
fun PlaylistCover(playlist: Playlist, size: Dp, corner: Dp) {
    val modifier = Modifier.size(size).clip(RoundedCornerShape(corner))
    // A stored path wins even when artwork exists.
    val own = ImageCache.paths[playlist.urn] as String?
    if (own != null) {
        AsyncImage(model = java.io.File(own), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else if (playlist.artworkUrl != null) {
        AsyncImage(model = playlist.artworkUrl, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        // The placeholder reuses the same modifier, so it keeps the cover's size and shape.
        Box(modifier, contentAlignment = Alignment.Center) { DrawableIcon(R.drawable.ic_library_music) }
    }
}
