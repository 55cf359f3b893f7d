/*
 * Downloads a list of tracks through TrackCache, then shows a short toast whose string resource is
 * formatted with the list size.
 */
package app.player

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.widget.Toast
import com.albevel.android.Track
import com.albevel.android.TrackCache

// Off-thread TrackCache.downloadAll(list), then a toast (2131362277) with the track count.

class TrackCountToast(private val tracks: List<Track>, private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped.
     */
    constructor(tracks: List<Track>, context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(tracks, context)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        TrackCache.downloadAll(tracks)
        // The count is the size of the list passed in, shown whatever downloadAll did, and the
        // toast uses the application context.
        Toast.makeText(context.applicationContext, context.getString(2131362277, tracks.size), Toast.LENGTH_SHORT).show()
    }
}
