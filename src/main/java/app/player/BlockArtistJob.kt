/*
 * Records an artist block locally first and then on the server, restoring the earlier local list
 * when the server call throws; it returns true only when the server call did not throw.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.BlockListApi
import com.albevel.android.BlockedArtist

class BlockArtistJob(private val artist: BlockedArtist) {
    suspend operator fun invoke(): Boolean {
        val target = artist.kind
        val previous = BlockListApi.loadBlockedArtists()
        // Removes any earlier entry with the same kind and id, so blocking the same artist twice
        // leaves one entry.
        val updated = previous.filter { it.kind != target || it.id != artist.id }
        BlockListApi.saveBlockedArtists(updated + artist)

        val failed = runCatching {
            ApiClient.blockArtist(artist)
        }.isFailure

        // Restore the local list when the server call failed
        if (failed) BlockListApi.saveBlockedArtists(previous)
        if (!failed) DebugLog.log("block", target + " " + artist.name.take(30))
        return !failed
    }
}
