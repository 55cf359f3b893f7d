package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The tracks of a page of download entries; [fetch] keeps its state in the frame StateContinuation2. */
object DownloadPage {
    /**
     * The track of each entry, in order: from [known] unless [force], else from the server; an entry
     * whose track cannot be loaded is left out. [progress] gets the number of entries done.
     */
    @JvmStatic
    suspend fun fetch(entries: List<DownloadEntry>?, known: Map<String, Track>?, progress: ((Int) -> Unit)?, force: Boolean): List<Track> =
        suspendCoroutineUninterceptedOrReturn { c ->
            if (c is StateContinuation2 && c.label < 0) {
                c.label = c.label and Int.MAX_VALUE
                R3.ResultKt.throwOnFailure(c.result); c.result
            } else (suspend {
                val results = ArrayList<Track>()
                for ((done, entry) in entries.orEmpty().withIndex()) {
                    val track = known?.get(entry.id)?.takeIf { !force } ?: try { ApiClient.getTrack(entry.id) } catch (e: java.io.IOException) { null } catch (e: ServiceException) { null }
                    if (track != null) results += track
                    progress?.invoke(done + 1)
                }
                results
            }).startCoroutineUninterceptedOrReturn(StateContinuation2(c))
        }
}
