package app.player

import com.albevel.android.ApiClient
import com.albevel.android.BlockListApi
import java.net.URLEncoder

/**
 * Removes the artist from the local block list first, then deletes it on the server.
 * The previous local list is restored if the request fails.
 */
internal suspend fun unblockArtist(subgroup: String, subquery: String): Boolean {
    val all = BlockListApi.fetchAll()
    // Matches on both kind and id, so entries sharing only one remain.
    val others = all.filterNot { it.kind == subgroup && it.id == subquery }
    BlockListApi.save(others)
    return try {
        ApiClient.request("DELETE", "/blocked-artists/${subgroup}/${URLEncoder.encode(subquery, "UTF-8").replace("+", "%20")}", null)
        true
    } catch (e: Throwable) {
        // Restores the full list read before removal, undoing the local change.
        BlockListApi.save(all)
        false
    }
}

/** [unblockArtist] for one entry; run() tells whether the server accepted it. */
class UnblockArtistCoroutine(private val subgroup: String, private val subquery: String) {
    suspend fun run() = unblockArtist(subgroup, subquery)
}
