package app.player

import com.albevel.android.Track
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The radio's track source (TrackRadio.client): the related tracks of the running radio's seeds,
 * loaded in parallel, each handed out once. Its suspend functions keep their state in the
 * frames RefreshContinuation, UniqueSetContinuation and TrackListContinuation.
 */
class ServiceLocator {
    /** The running radio's session; null while no radio runs from a seed track. */
    val session: RadioSession? get() = RadioSessionHolder.session?.takeIf { it.seedUrn != null }
    private val ready = LinkedHashMap<String, Track>()

    private fun resumed(result: Any?): Any? { R3.ResultKt.throwOnFailure(result); return result }

    /** Loads the related tracks of the last [count] seeds; gives how many unseen tracks it added. */
    suspend fun refresh(count: Int): Int = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is RefreshContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; resumed(c.result) }
        else (suspend {
            val s = session
            if (s == null) 0 else {
                val seeds = synchronized(s.lock) { s.seeds.takeLast(count).ifEmpty { listOfNotNull(s.seedUrn) } }
                val found = ParallelFetchCoroutine2(seeds, this)
                synchronized(s.lock) { found.count { it.urn !in s.seen && ready.putIfAbsent(it.urn, it) == null } }
            }
        }).startCoroutineUninterceptedOrReturn(RefreshContinuation(this, c))
    }

    /** The tracks ready to hand out, loading more when none are. */
    suspend fun collectUnique(): LinkedHashSet<Track> = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is UniqueSetContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; resumed(c.result) }
        else (suspend {
            if (ready.isEmpty()) refresh(3)
            LinkedHashSet(ready.values)
        }).startCoroutineUninterceptedOrReturn(UniqueSetContinuation(this, c))
    }

    /** The radio's next track, marked seen; null when it has nothing more. */
    suspend fun nextTrack(): Track? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is TrackListContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; resumed(c.result) }
        else (suspend {
            collectUnique().firstOrNull()?.also { t ->
                ready.remove(t.urn)
                session?.let { s -> synchronized(s.lock) { s.seen.add(t.urn) } }
            }
        }).startCoroutineUninterceptedOrReturn(TrackListContinuation(this, c))
    }

    suspend fun nextTracks(count: Int): List<Track> {
        val out = ArrayList<Track>()
        while (out.size < count) out += nextTrack() ?: break
        return out
    }

    suspend fun fetch(count: Int): List<Track> = nextTracks(count)
}

object TrackRadio {
    @JvmField val client = ServiceLocator()
}

/** The running radio's track source. */
val RadioSessionHolder.client: ServiceLocator get() = TrackRadio.client
