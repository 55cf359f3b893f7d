package app

import app.player.ReportTrackPlay
import app.player.TrackMapper
import com.albevel.android.ApiClient
import com.albevel.android.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        val track = runCatching { withContext(Dispatchers.IO) { ApiClient.getTrack(mediaId) } }.getOrNull() ?: return
        val item = player.a() ?: return
        if (item.a != mediaId) return
        service.lastMediaId = mediaId
        player.replaceMediaItem(player.getCurrentMediaItemIndex(), item.real.buildUpon().setMediaMetadata(TrackMapper.metadataOf(track)).build())
        ReportTrackPlay(track)()
    }
}
