/*
 * Unblocks one catalog artist by passing the kind "artist" and the artist's id to
 * BlockListApi.unblock, inside the q4.q0_2.j context; ArtistLoader2 wraps that call as a coroutine
 * body that takes a scope and ignores it.
 */
package app.player

import com.albevel.android.BlockListApi
import com.albevel.android.CatalogArtist
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadArtist(artist: CatalogArtist) {
    withContext(q4.q0_2.j) {
        BlockListApi.unblock("artist", artist.id)
    }
}

/** The coroutine ToggleAction2 launches: [loadArtist] for one artist. */
class ArtistLoader2(private val artist: CatalogArtist, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadArtist(artist)
}
