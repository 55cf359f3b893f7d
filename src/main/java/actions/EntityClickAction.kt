package actions

import app.player.CatalogSelection
import com.albevel.android.AlbumArtist
import com.albevel.android.EnrichmentArtist

/** Opens an artist in the catalog: kind 3 the artist matched to a track (by name), 4 an album's artist (by id). */
class EntityClickAction(private val kind: Int, private val artist: Any) : e4.a_2 {
    override fun b(): Any {
        if (kind == 3) CatalogSelection.select((artist as EnrichmentArtist).name)
        else CatalogSelection.select((artist as AlbumArtist).id)
        return Unit
    }
}
