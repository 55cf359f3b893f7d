package app

import app.player.ReportTrackPlay
import app.player.TrackMapper
import app.player.lookupTrack
import com.albevel.android.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the track behind a newly current item and gives the item its title, artist and artwork,
 * keeping its uri so playback goes on, and reports its play (ReportTrackPlay). A failed load leaves
 * the item as it is and is tried again on the next change.
 */
class LoadTrackCoroutine(
    private val player: player.PlayerImpl,
    private val mediaId: String,
    private val service: PlaybackService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val track = lookupTrack(mediaId) ?: return
        val item = player.a() ?: return
        if (item.a != mediaId) return
        service.lastMediaId = mediaId
        player.replaceMediaItem(player.getCurrentMediaItemIndex(), item.real.buildUpon().setMediaMetadata(TrackMapper.metadataOf(track)).build())
        ReportTrackPlay(track)()
    }
}
