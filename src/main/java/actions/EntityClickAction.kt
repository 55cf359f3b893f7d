package actions

import app.player.ArtistPlayAction
import app.player.CatalogSelection
import com.albevel.android.EnrichmentArtist

/** Opens an artist in the catalog: kind 3 the artist matched to a track (by name), 4 an album's artist ([ArtistPlayAction] 0). */
class EntityClickAction(private val kind: Int, private val artist: Any) : e4.a_2 {
    override fun b(): Any {
        if (kind == 3) CatalogSelection.select((artist as EnrichmentArtist).name)
        else ArtistPlayAction(0, artist).b()
        return Unit
    }
}
