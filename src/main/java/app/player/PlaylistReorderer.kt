/*
 * Asks SyncWorker to arrange a screen's current playlists using the stored sort setting, and
 * publishes the result.
 */
package app.player

import com.albevel.android.Playlist
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.reorderPlaylists(
    screenIdentifier: String,
    playlistsState: androidx.compose.runtime.MutableState<List<Playlist>>,
    reorderedState: androidx.compose.runtime.MutableState<List<Playlist>?>
) {
    val playlists = playlistsState.value
    val sortEnabled = AppStorage.isSortEnabled()
    val reorderResult = SyncWorker.arrange(screenIdentifier, playlists, sortEnabled)
    // An empty arrangement is published as null rather than an empty list.
    reorderedState.value = if (reorderResult.isEmpty()) null else reorderResult
}
