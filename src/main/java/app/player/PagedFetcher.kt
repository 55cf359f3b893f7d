package app.player

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A YouTube playlist read page by page; [fetchPage] keeps its state in the frame PagedFetchContinuation. */
class PagedFetcher(private val service: YtDownloader, private val playlistId: String) {
    /** The page at [pageToken] (null: the first): the playlist's title, the page's items and the next page's token. */
    suspend fun fetchPage(pageToken: String?): Triple<String?, List<TrackItem>, String?> = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is PagedFetchContinuation && c.state < 0) {
            c.state = c.state and Int.MAX_VALUE
            R3.ResultKt.throwOnFailure(c.result); c.result
        } else (suspend {
            withContext(Dispatchers.IO) { service.playlistPage(playlistId, pageToken) }
        }).startCoroutineUninterceptedOrReturn(PagedFetchContinuation(this, c))
    }
}
