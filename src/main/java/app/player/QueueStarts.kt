package app.player

import android.content.ComponentName
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import com.albevel.android.App
import com.albevel.android.PlaybackService
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.ControllerToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Queue and playback starts the screens use. */
object TextUtils2 {
    /** Bumped by every new queue, so a late extension of an older queue is dropped. */
    @JvmField @Volatile var currentQueueId = 0L

    @JvmStatic fun isPlayable(track: Track): Boolean = RadioManager.isPlayable(track)

    @JvmStatic fun filterPlayable(tracks: List<Track>): List<Track> = RadioManager.playableUnique(tracks)

    /** No likes or other server changes while the app works offline. */
    @JvmStatic fun isBusy(): Boolean = NetworkUtils.isBusy()

    /** A radio start: the seed, then the fetched tracks not already in it. */
    @JvmStatic fun appendTrack(seed: Track, fetched: List<Track>): List<Track> = listOf(seed) + RadioManager.filterCandidates(seed, fetched)

    /** Plays the list from the tapped track. */
    @JvmStatic
    fun playTracks(player: G2.z_2?, tracks: List<Track>, track: Track, isSeedButton: Boolean, source: String?,
                   onDone: ((List<Track>) -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        currentQueueId++
        RadioManager.startPlaybackAt(player, tracks, track, isSeedButton, source, onDone)
    }

    /** Plays the shown items from the first, then appends the rest of the full list once [loadAll] has it. */
    @JvmStatic
    fun showItems(player: G2.z_2?, source: String, items: List<Track>, loadAll: suspend () -> Any?,
                  @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val first = items.firstOrNull() ?: return
        val queueId = ++currentQueueId
        RadioManager.startPlaybackAt(player, items, first, false, source, null)
        @Suppress("UNCHECKED_CAST")
        val fullList: suspend () -> List<Track> = { loadAll() as List<Track> }
        if (player != null) App.scope.launch(kotlinx.coroutines.Dispatchers.Main) { QueueExtender(fullList, queueId, player).run() }
    }

    /** A playlist plays as radio over its selected tracks. */
    @JvmStatic
    fun openPlaylist(player: G2.z_2?, playlistId: String, selection: List<Track>, onDone: ((List<Track>) -> Any?)?,
                     @Suppress("UNUSED_PARAMETER") defaults: Int) {
        currentQueueId++
        RadioManager.playOrStartRadio(player, playlistId, selection, onDone?.let { done -> { tracks: List<Track> -> done(tracks); Unit } })
    }

    /** Radio from one track. */
    @JvmStatic
    fun openTrack(player: G2.z_2, track: Track, onDone: ((List<Track>) -> Unit)?) {
        currentQueueId++
        RadioManager.startFromSeed(player, track, onDone)
    }
}

/** The catalog's queue start: the list from the chosen track, tagged with its source. */
object CatalogKt {
    @JvmStatic
    fun enqueueTracks(player: G2.z_2?, tracks: List<Track>, track: Track, isSeedButton: Boolean, source: String?,
                      onDone: ((List<Track>) -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        TextUtils2.playTracks(player, tracks, track, isSeedButton, source, onDone, defaults)
}

/** The player a screen drives, and the screens' play action. */
class PlaybackController(@JvmField val player: I1.w_2) {
    companion object {
        @JvmStatic fun play(controller: G2.z_2, tracks: List<Track>, track: Track) =
            TextUtils2.playTracks(controller, tracks, track, false, null, null, 0)
    }
}

/** Playing a single track from a link. */
object TrackPlayback {
    @JvmStatic fun isPlayable(track: Track): Boolean = RadioManager.isPlayable(track)

    /** The app's controller, once MainActivity has connected it to the playback service. */
    @JvmField val controller: MutableState<G2.z_2?> = mutableStateOf(null)

    /** Starts the track alone on the app's controller (PlaybackStarter waits for it); false when none connects. */
    suspend fun start(track: Track, onStarted: (Track) -> Unit): Boolean =
        PlaybackStarter(ResetStateAction(controller, 23), track).run().also { if (it) onStarted(track) }
}

/**
 * Connects a controller to the playback service, reusing a connected one unless a fresh one is asked for; [connect]
 * keeps its state in the frame StateContinuation, which resumes here.
 */
class PlayerConnector {
    suspend fun connect(context: Context?, current: G2.z_2?, fresh: Boolean, token: ControllerToken?): G2.z_2 = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
        if (c is StateContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else if (current != null && current.isConnected && !fresh) current
        else (suspend { TrackLoader2.connectController(context!!, token ?: ControllerToken(context, ComponentName(context, PlaybackService::class.java))) })
            .startCoroutineUninterceptedOrReturn(StateContinuation(this, c))
    }
}

/** The other half of a track's action pair (TrackPrefsWriter syncs the like): downloads the track. */
class TrackActionTask(private val track: Track, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AlbumScreens.appContext2 ?: return
        TrackCache.cacheTracks(context, listOf(track))
    }
}
