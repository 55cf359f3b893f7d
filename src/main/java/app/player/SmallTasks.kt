package app.player

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import com.albevel.android.R
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/** Runs blocks one at a time. */
object SuspendHelper {
    private val mutex = Mutex()

    @JvmStatic suspend fun suspend(block: (suspend () -> Any?)?): Any? = mutex.withLock { block?.invoke() }
}

/** `listOf` under the name the like and cache calls use. */
object UrnTools {
    @JvmStatic fun <T> toTrack(value: T): List<T> = listOf(value)
}

/**
 * What a radio start reports (kinds 0 and 4: a radio from a track): a radio that found nothing
 * says so; the quality upgrade (kind 1) tells how many downloads it queued for an HQ copy.
 */
class ContextFactory(private val kind: Int, private val context: Context) : (List<Track>) -> Unit {
    override fun invoke(tracks: List<Track>) {
        a(tracks)
    }

    /** A result: the queued tracks, or their count. */
    fun a(result: Any?): Any {
        val count = (result as? Collection<*>)?.size ?: (result as? Int) ?: 0
        if (kind == 1) {
            if (count > 0) Toast.makeText(context, context.getString(2131362277, count), Toast.LENGTH_SHORT).show()
        } else if (count == 0) Toast.makeText(context, R.string.error_no_tracks_in_stations, Toast.LENGTH_SHORT).show()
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
    override suspend fun invoke(scope: CoroutineScope) = removeCachedKeys(listOf(track.urn))
}

/** Removes the downloads of several tracks. */
class BatchTask(private val tracks: List<Track>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeCachedKeys(tracks.map { it.urn })
}

/** How many of an import's items were found so far. */
class SetPosition(private val found: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceLinks.setStatus(ServiceLinks.currentStatus()?.copy(found = found))
    }
}
