package app.artists

import app.player.ItemRow
import app.player.itemsContent
import com.albevel.android.AlbumArtist

/** An album's other artists (kind 2): one row per artist; a tap opens it ([app.player.ArtistPlayAction] 0). */
class ArtistItemLambda(@Suppress("UNUSED_PARAMETER") kind: Int, artists: List<*>) : W.d_2(
    -632812321,
    itemsContent { index ->
        val artist = artists[index] as AlbumArtist
        ItemRow(artist.name, null, null, { app.player.ArtistPlayAction(0, artist).b() }, showArtwork = false)
    },
    false,
)
