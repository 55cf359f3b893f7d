package app.player

import android.content.ComponentName
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import com.albevel.android.App
import com.albevel.android.PlaybackService
import com.albevel.android.R
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.ControllerToken
import java.io.File
import kotlin.coroutines.Continuation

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

/** Selecting within the queue of a player. */
class TrackPlayer(private val player: I1.w_2) {
    val currentIndex: Int get() = player.J()
    val queue: List<z1.G_2> get() = (0 until player.p()).map { player.K(it) }

    fun selectTrack(index: Int) {
        player.Y(index, 0L, false)
        player.c()
        player.G()
    }
}

/** The service's player as a media3 Player, with the downloaded file of an item. */
class Player(@JvmField val mediaPlayer: I1.w_2) : androidx.media3.common.Player by mediaPlayer.media3() {
    fun cachedFileFor(mediaId: String): File? =
        if (TrackCache.isDownloaded(mediaId)) TrackCache.cachedFile(mediaId).takeIf { it.exists() } else null
}

/** QueueShuffle's state for a media3 Player. */
object AudioService {
    @Suppress("UNCHECKED_CAST")
    var originalOrder: List<Track>
        get() = QueueShuffle.originalOrder as List<Track>
        set(value) { QueueShuffle.originalOrder = value }

    fun canShuffle(player: androidx.media3.common.Player): Boolean =
        QueueShuffle.canShuffle(object : z1.X_2 { override fun media3() = player })
}

/** The shuffle button. */
object ShuffleByArtist {
    @JvmStatic fun setShuffle(player: z1.X_2, enabled: Boolean) = QueueShuffle.setShuffle(player, enabled)
}

/** Playing a single track from a link. */
object TrackPlayback {
    @JvmStatic fun isPlayable(track: Track): Boolean = RadioManager.isPlayable(track)

    /** Starts the track alone on the app's controller; false while no controller is connected. */
    suspend fun start(track: Track, onStarted: (Track) -> Unit): Boolean {
        val context = AlbumScreens.appContext2 ?: return false
        val controller = runCatching {
            TrackLoader2.connectController(context, ControllerToken(context, ComponentName(context, PlaybackService::class.java)))
        }.getOrNull() ?: return false
        try {
            TextUtils2.playTracks(controller, listOf(track), track, false, null, null, 0)
            onStarted(track)
            return true
        } finally {
            controller.release()
        }
    }
}

/** Connects a controller to the playback service, reusing a connected one unless a fresh one is asked for. */
class PlayerConnector {
    suspend fun connect(context: Context, current: G2.z_2?, fresh: Boolean, token: ControllerToken?): G2.z_2 {
        if (current != null && current.isConnected && !fresh) return current
        return TrackLoader2.connectController(context, token ?: ControllerToken(context, ComponentName(context, PlaybackService::class.java)))
    }
}

/** Runs blocks one at a time. */
object SuspendHelper {
    private val mutex = Mutex()

    @JvmStatic suspend fun suspend(block: (suspend () -> Any?)?): Any? = mutex.withLock { block?.invoke() }
}

/** `listOf` under the name the like and cache calls use. */
object UrnTools {
    @JvmStatic fun <T> toTrack(value: T): List<T> = listOf(value)
}

/** What a radio start reports (kinds 0 and 4: a radio from a track): a radio that found nothing says so. */
class ContextFactory(@Suppress("UNUSED_PARAMETER") kind: Int, private val context: Context) : (List<Track>) -> Unit {
    override fun invoke(tracks: List<Track>) {
        a(tracks)
    }

    /** A result: the queued tracks, or their count. */
    fun a(result: Any?): Any {
        val count = (result as? Collection<*>)?.size ?: (result as? Int) ?: 0
        if (count == 0) Toast.makeText(context, R.string.error_no_tracks_in_stations, Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/** The progress of an import's track listing: how many were listed so far. */
class PlaybackVolumeUpdater(private val listed: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceLinks.setStatus(ServiceLinks.getStatus()?.copy(total = listed))
    }
}

/** A drag moves the value with the finger. */
class VolumeJob(private val value: Animatable<Float, *>, private val target: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        value.snapTo(target)
    }
}

/** The end of a drag: the value springs back to rest. */
class ItemTask(private val item: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (item as? Animatable<Float, *>)?.animateTo(0f)
    }
}

/** A pressed track row shows as selected. */
class TrackTapTask(
    private val track: Track, private val playing: MutableState<Any?>, private val selected: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selected.value = track.urn
        playing.value = false
    }
}

/** The stream node picked in the node list becomes the stream host. */
class NodeStatusTask(private val status: NodeStatus, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = StreamHosts.hosts().indexOfFirst { it.removePrefix("https://").substringBefore('/') == status.host }
        if (index < 0) return
        StreamHosts.index = index
        StreamHosts.saveInt("stream2", index)
        DebugLog.log("host", "stream → ${status.node}")
    }
}

/** Removes a track's download. */
class TrackTask(private val track: Track, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackCache.removeKeys(listOf(track.urn))
}

/** Removes the downloads of several tracks. */
class BatchTask(private val tracks: List<Track>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackCache.removeKeys(tracks.map { it.urn })
}

/** The other half of a track's action pair (TrackPrefsWriter syncs the like): downloads the track. */
class TrackActionTask(private val track: Track, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AlbumScreens.appContext2 ?: return
        TrackCache.cacheTracks(context, listOf(track))
    }
}

/** How many of an import's items were found so far. */
class SetPosition(private val found: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceLinks.setStatus(ServiceLinks.currentStatus()?.copy(found = found))
    }
}

/** After a track of the queue failed, a re-fetched copy is ready (kind 1): the queue goes on with it. */
class PlaybackCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val listener: QueuePlaybackListener) : e4.c_2 {
    override fun a(p1: Any?): Any {
        val file = p1 as? File ?: return Unit
        val id = listener.player.a()?.a ?: return Unit
        listener.swapToLocalFile(id, file, listener.player.l0())
        return Unit
    }
}
