package com.albevel.android

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The disliked tracks (prefs "disliked_tracks", set up in App.onCreate as TrackCache.prefs): their
 * urns under "urns", the tracks themselves under "tracks" (TrackCache.tracks, by urn), and the urns
 * whose change still waits for the server under "pending".
 */
object SyncRepository {
    @JvmStatic fun dislikedUrns(): Set<String> = TrackCache.prefs?.getStringSet("urns", null)?.toSet() ?: emptySet()
    @JvmStatic fun isDisliked(urn: String): Boolean = urn in dislikedUrns()
    @JvmStatic fun isSynced(urn: String): Boolean = isDisliked(urn)
    @JvmStatic fun contains(urn: String): Boolean = isDisliked(urn)
    @JvmStatic fun syncTrack(urn: String): Boolean = isDisliked(urn)

    @JvmStatic
    fun saveDislikedUrns(urns: Set<String>) {
        TrackCache.prefs?.edit()?.putStringSet("urns", urns)?.apply()
    }

    @JvmStatic
    fun storeDislikedTrack(track: Track) {
        val all = synchronized(TrackCache.tracks) { TrackCache.tracks[track.urn] = track; HashMap(TrackCache.tracks) }
        TrackCache.prefs?.edit()?.putString("tracks", TrackCache.json.encodeToString(MapSerializer(String.serializer(), Track.serializer()), all))?.apply()
    }

    @JvmStatic fun pending(): Set<String> = TrackCache.prefs?.getStringSet("pending", null)?.toSet() ?: emptySet()

    @JvmStatic
    fun setPending(urns: Set<String>) {
        TrackCache.prefs?.edit()?.putStringSet("pending", urns)?.apply()
    }

    /** Page [page] ([limit] a page) of the stored disliked tracks, newest urns first, and whether more follow. */
    @JvmStatic
    fun fetchPage(page: Int, limit: Int): Pair<List<Track>, Boolean> {
        val urns = dislikedUrns().toList().reversed()
        val items = urns.drop(page * limit).take(limit).mapNotNull { synchronized(TrackCache.tracks) { TrackCache.tracks[it] } }
        return Pair(items, (page + 1) * limit < urns.size)
    }

    /**
     * The server's dislikes replace the local ones; the fetch is the backend client's (GET /dislikes).
     * Its state is kept in the frame SourceContinuation, which resumes here.
     */
    suspend fun sync(): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is app.player.SourceContinuation && c.labelBits < 0) { c.labelBits = c.labelBits and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend {
            val server = ApiClient.fetchDislikes()
            server.forEach(::storeDislikedTrack)
            saveDislikedUrns(server.map { it.urn }.toCollection(LinkedHashSet()))
        }).startCoroutineUninterceptedOrReturn(app.player.SourceContinuation(this, c))
    }
}

/** The dislike check under the name the queue listener uses. */
object Dislikes {
    @JvmStatic fun isDisliked(urn: String): Boolean = SyncRepository.isDisliked(urn)
}
