/*
 * Handles controller connections, the two custom commands and added media items for the playback
 * service. onConnect grants every controller the default session commands plus SHUFFLE and LIKE.
 * onCustomCommand works on the main session's player, not on the session argument, and refreshes
 * the button layout afterwards. onAddMediaItems returns a new list in which each item without a
 * local configuration gets its request uri.
 */
package session

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.player.QueueShuffle
import app.player.TrackMapper
import app.player.TrackPrefsWriter
import com.albevel.android.App
import com.albevel.android.PlaybackService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The service's session callback: every controller may send SHUFFLE and LIKE, which toggle shuffle
 * and the current track's like and then refresh the session buttons. Items added by a controller
 * in another process arrive without a playable uri and take it from their request metadata.
 */
class SessionCallback(private val service: PlaybackService) : MediaSession.Callback {

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
        MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                    .add(SessionCommand(SHUFFLE, Bundle.EMPTY))
                    .add(SessionCommand(LIKE, Bundle.EMPTY))
                    .build()
            )
            .build()

    override fun onCustomCommand(
        session: MediaSession, controller: MediaSession.ControllerInfo, customCommand: SessionCommand, args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Reads service.mainSession instead of the session argument. The !! throws
        // NullPointerException when there is no main session, so a command must not arrive before
        // one exists.
        val player = service.mainSession!!.player
        when (customCommand.customAction) {
            SHUFFLE -> QueueShuffle.setShuffle(player, !QueueShuffle.isShuffleOn(player))
            LIKE -> {
                // When player.a() yields null, LIKE fails with RESULT_ERROR_INVALID_STATE and the
                // layout is not refreshed.
                val item = player.a() ?: return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_INVALID_STATE))
                val track = TrackMapper.toTrack(item)
                // The preference write runs in a coroutine on the main dispatcher, so success is
                // returned before it finishes; the second updateCustomLayout after the write lets
                // the buttons show the stored state.
                App.scope.launch(Dispatchers.Main) {
                    TrackPrefsWriter(track).run()
                    service.updateCustomLayout()
                }
            }
            else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
        // Both SHUFFLE and LIKE reach this refresh. For LIKE it runs before the write above has
        // completed.
        service.updateCustomLayout()
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onAddMediaItems(
        session: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> = Futures.immediateFuture(
        mediaItems.mapTo(ArrayList()) { item ->
            val uri = item.requestMetadata.mediaUri
            // Items that already have a local configuration, or have no request uri, pass through
            // unchanged; an item carrying only requestMetadata.mediaUri comes back with that uri
            // as its playable uri.
            if (item.localConfiguration == null && uri != null) item.buildUpon().setUri(uri).build() else item
        }
    )

    companion object {
        const val SHUFFLE = "com.albevel.android.SHUFFLE"
        const val LIKE = "com.albevel.android.LIKE"
    }
}
