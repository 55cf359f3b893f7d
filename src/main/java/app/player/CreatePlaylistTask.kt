/*
 * Builds a playlist from a name and optional description and saves it through PlaylistRepository.
 * CreatePlaylistTask wraps this as a suspend function object that a runner can launch.
 */
package app.player

import com.albevel.android.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.createPlaylist(playlistName: String, playlistDescription: String?) {
    val playlist = Playlist(urn = "", title = playlistName, description = playlistDescription)
    // Saving runs on q4.q0_2.j, and the caller's context resumes once save returns.
    withContext(q4.q0_2.j) {
        PlaylistRepository.save(playlist)
    }
}

/** The coroutine ActionRunner launches to create a playlist. */
class CreatePlaylistTask(
    private val playlistName: String,
    private val playlistDescription: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.createPlaylist(playlistName, playlistDescription)
}
