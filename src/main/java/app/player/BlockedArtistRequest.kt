/*
 * Asks UnblockArtistCoroutine to remove the artist's block by kind and id, switching context for
 * that call. If it reports failure, a short toast is shown on the given context.
 */
package app.player

import android.content.Context
import android.widget.Toast
import com.albevel.android.BlockedArtist
import kotlinx.coroutines.withContext

class BlockedArtistRequest(
    private val artist: BlockedArtist,
    private val context: Context,
) {
    suspend fun run() {
        val removed = withContext(q4.q0_2.j) {
            UnblockArtistCoroutine(artist.kind, artist.id).run()
        }
        if (!removed) {
            Toast.makeText(
                context,
                context.getString(R.string.unblock_failed, *arrayOf<Any>()),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
