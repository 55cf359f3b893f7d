package app.player

import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun TrackUrnSender(urn: String) {
    // The bare URN is wrapped as a track before it is cached.
    TrackCache.cacheUrns(UrnTools.toTrack(urn))
}

/** The coroutine decoding.ActionRunner launches to cache a track by URN. */
class TrackUrnSender(private val urn: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackUrnSender(urn)
}
