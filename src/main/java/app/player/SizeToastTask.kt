/*
 * Preloads a list of tracks into TrackCache, then shows a short toast that reports how many tracks
 * were added. It also works as a suspend lambda over a CoroutineScope, where invoke ignores the
 * scope and just calls run.
 */
package app.player

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.widget.Toast
import com.albevel.android.Track
import com.albevel.android.TrackCache

class SizeToastTask(private val items: List<Track>, private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is discarded, so this builds the same task as the primary
     * constructor.
     */
    constructor(items: List<Track>, context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(items, context)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        TrackCache.preload(items)
        val appCtx = context.applicationContext
        // The toast uses the application context, and the list size (for example 5 for five
        // tracks) fills the string's format argument.
        Toast.makeText(appCtx, context.getString(R.string.daily_top_added, items.size), Toast.LENGTH_SHORT).show()
    }
}
