package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** An artist's tracks page by page; [load] keeps its state in the frame ResumableLoad. */
object LoadOwner {
    /** Page [page] (50 tracks) of the artist's tracks. */
    suspend fun load(artistId: String?, page: Int): List<Track> = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is ResumableLoad && c.resumeState < 0) {
            c.resumeState = c.resumeState and Int.MAX_VALUE
            R3.ResultKt.throwOnFailure(c.result); c.result
        } else (suspend {
            ApiClient.fetchUserTracksPage(artistId!!, page).items
        }).startCoroutineUninterceptedOrReturn(ResumableLoad(this, c))
    }
}
