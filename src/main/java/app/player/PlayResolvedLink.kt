/*
 * Resolves the link first and then branches on the result type, writing into the Compose states
 * given to the constructor. Only the player start is moved to the main dispatcher. The user and
 * playlist branches each clear the other state before setting their own, so at most one of the two
 * is set by a single run.
 */
package app.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ui.ToastHelper
import com.albevel.android.Playlist
import com.albevel.android.R
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// ─────────────────────────────────────────────────────────────────────────
// Open a tapped SoundCloud link inside the app via LinkResolver. A track
// starts playing; a playlist or user is stored in the matching state;
// a failed resolve shows a toast.
// ─────────────────────────────────────────────────────────────────────────

class PlayResolvedLink(
    private val link: String,
    private val context: Context,
    private val openedUser: MutableState<String?>,
    private val openedPlaylist: MutableState<Playlist?>,
    private val currentTrack: MutableState<Track?>,
    private val isPlaying: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is discarded, so this builds the same object as the primary
     * constructor.
     */
    constructor(
        link: String, context: Context, openedUser: MutableState<String?>, openedPlaylist: MutableState<Playlist?>,
        currentTrack: MutableState<Track?>, isPlaying: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(link, context, openedUser, openedPlaylist, currentTrack, isPlaying)

    /**
     * The scope is ignored and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (val resolved = LinkResolver2.resolve(link)) {
            is LinkResult.ResolvedTrack -> {
                // Both opened states are cleared before playback is attempted, even if the start
                // then fails.
                openedUser.value = null
                openedPlaylist.value = null
                val track = resolved.track
                // The callback that TrackPlayback.start receives is what writes currentTrack, and
                // the call returns whether playback began.
                val started = withContext(Dispatchers.Main) {
                    TrackPlayback.start(track) { currentTrack.value = it }
                }
                if (started) {
                    // isPlaying is only ever set to true here, and a failed start leaves it
                    // unchanged.
                    isPlaying.value = true
                    Log2.log("link", "playing ${track.title.take(30)}")
                } else {
                    Log2.log("link", "player not ready")
                    ToastHelper.show(context, R.string.player_not_ready, context, Toast.LENGTH_SHORT)
                }
            }
            is LinkResult.ResolvedUser -> {
                openedPlaylist.value = null
                openedUser.value = resolved.userUrn
            }
            is LinkResult.ResolvedPlaylist -> {
                openedUser.value = null
                openedPlaylist.value = resolved.playlist
            }
            is LinkResult.Failed -> {
                // A failed resolve shows the same player_not_ready message as a failed start.
                ToastHelper.show(context, R.string.player_not_ready, context, Toast.LENGTH_SHORT)
            }
        }
    }
}
