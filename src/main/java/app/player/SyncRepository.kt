package app.player

import com.albevel.android.Track
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A playlist's tracks for its screen, through SyncWorker's page cache; [downloaded] (offline) takes
 * only the pages loaded before. Its suspend functions keep their state in the frames
 * FetchContinuation3, ItemContinuation and ResultContinuation.
 */
object SyncRepository {
    private fun resumed(result: Any?): Any? { R3.ResultKt.throwOnFailure(result); return result }

    /** Every track of the playlist: those already shown first, then the rest of its pages. */
    suspend fun loadPlaylistTracks(id: String, existing: List<Track>, downloaded: Boolean): List<Track> =
        suspendCoroutineUninterceptedOrReturn { c ->
            (suspend {
                val all = LinkedHashMap<String, Track>()
                existing.forEach { all.putIfAbsent(it.id, it) }
                var page = 0
                while (page < 100) {
                    val (items, more) = SyncWorker.loadPage(id, page++, false, downloaded)
                    items.forEach { all.putIfAbsent(it.id, it) }
                    if (!more || items.isEmpty()) break
                }
                all.values.toList()
            }).startCoroutineUninterceptedOrReturn(FetchContinuation3(this, c))
        }
    fun fetch(@Suppress("UNUSED_PARAMETER") id: String?, @Suppress("UNUSED_PARAMETER") existing: List<*>?, @Suppress("UNUSED_PARAMETER") downloaded: Boolean, frame: Continuation<*>): Any? =
        (frame as FetchContinuation3).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }

    /** Page [page] of the playlist with whether more follow; [fresh] asks the server again. */
    suspend fun loadPlaylistPage(id: String, page: Int, fresh: Boolean, downloaded: Boolean): Pair<List<Track>, Boolean> =
        suspendCoroutineUninterceptedOrReturn { c ->
            (suspend { SyncWorker.loadPage(id, page, fresh, downloaded) }).startCoroutineUninterceptedOrReturn(ItemContinuation(this, c))
        }
    fun fetch(@Suppress("UNUSED_PARAMETER") page: Int, @Suppress("UNUSED_PARAMETER") fresh: Boolean, @Suppress("UNUSED_PARAMETER") downloaded: Boolean, frame: Continuation<*>): Any? =
        (frame as ItemContinuation).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }

    /** Fetches every page of the playlist again from the server into the page cache. */
    suspend fun syncPlaylist(id: String) {
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            (suspend { SyncWorker.sync(id, false) }).startCoroutineUninterceptedOrReturn(ResultContinuation(this, c))
        }
    }
    fun sync(@Suppress("UNUSED_PARAMETER") id: String?, frame: Continuation<*>): Any? =
        (frame as ResultContinuation).let { it.label = it.label and Int.MAX_VALUE; resumed(it.result) }
}
