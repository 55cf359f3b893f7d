/*
 * Wraps PlaylistUpdateBlock for one playlist as a suspend lambda and runs it on the main
 * dispatcher.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.albevel.android.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the playlist update block for the given playlist.

class PlaylistRefreshTask(private val playlist: Playlist) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(playlist: Playlist, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(playlist)

    /**
     * Ignores the scope and delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) { PlaylistUpdateBlock(playlist)() }
    }
}
