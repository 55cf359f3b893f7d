package app.player

import com.albevel.android.BlockListApi
import com.albevel.android.CatalogArtist
import kotlinx.coroutines.withContext

suspend fun loadArtist(artist: CatalogArtist) {
    withContext(q4.q0_2.j) {
        // Removes this artist's id from the block list under the "artist" kind.
        BlockListApi.unblock("artist", artist.id)
    }
}
