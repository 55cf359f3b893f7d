package app.player

import com.albevel.android.ArtistAlbum
import com.albevel.android.RelatedArtist

/** The artist page's related artists (kind 0) and albums (kind 1); a tap opens one ([ArtistPlayAction]). */
class TrackItemContent(kind: Int, items: List<*>) : W.d_2(
    -632812321,
    itemsContent { index ->
        if (kind == 0) {
            val artist = items[index] as RelatedArtist
            ItemRow(artist.name, null, artist.avatarUrl, { ArtistPlayAction(1, artist).b() })
        } else {
            val album = items[index] as ArtistAlbum
            ItemRow(album.title, album.year?.toString(), album.artworkUrl, { ArtistPlayAction(2, album).b() })
        }
    },
    false,
)
