package app.player

import com.albevel.android.App
import com.albevel.android.ApiClient
import com.albevel.android.Track
import com.albevel.android.TrackCache
import com.albevel.android.SyncRepository
import kotlinx.coroutines.launch
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns the like state after the toggle, or the state before it when the request fails.
 */
private suspend fun TrackLikeToggle(track: Track): Boolean {
    val urn = track.urn
    // Non-SoundCloud URNs are never toggled, and their current state is returned unchanged.
    if (!AlbumScreens.isSoundCloudUri(urn)) return TrackUrnStore.containsUrn(urn)
    val wasLiked = TrackUrnStore.containsUrn(urn)
    TrackUrnStore.version++
    if (!wasLiked) WaveFeedback.markSeedPlayed(urn)
    // Optimistic: update the stored likes before the network call; roll back only on failure.
    if (!wasLiked) {
        if (urn.isNotEmpty() && !AppStorage.isGuest()) {
            val sessionToken = AppStorage.sessionToken()
            if (sessionToken != null) {
                // This is fire-and-forget, and it is skipped for guests and when there is no
                // session token.
                App.scope.launch { LikeSync(sessionToken, urn, "like") }
            }
        }
        val context = AlbumScreens.appContext2
        if (context != null && AppStorage.isCarMode() && !AppStorage.isGuest()) {
            // In car mode, cache a newly liked track unless it is cached already or was cached recently.
            val alreadyCached = TrackCache.contains(urn) || AlbumScreens.isCachedRecently(urn)
            if (!alreadyCached) TrackCache.cacheTracks(context, UrnTools.toTrack(track))
        }
    }
    val updated = TrackUrnStore.getUrns()
    // The stored likes flip before the request: the URN is added if it was unliked and removed if
    // it was liked.
    setUrnsAndPersist(updated, urn, wasLiked)
    // A liked track that is still pending in a synced playlist is dropped from the pending set and the
    // playlist is refreshed.
    if (!wasLiked) {
        val bucket = SyncRepository.isSynced(urn) && urn in SyncRepository.pending()
        if (bucket) {
            SyncRepository.setPending(SyncRepository.pending() - urn)
            App.scope.launch { PlaylistRefresher(urn) }
        }
    }
    var rolledBack = false
    try {
        if (!wasLiked) {
            val serialized = ApiClient.json(ApiClient.Json.encodeToString(Track.serializer(), track))
            // The URN is URL-encoded because it forms a path segment.
            ApiClient.request("POST", "/likes/tracks/${URLEncoder.encode(urn, "UTF-8")}", serialized)
        } else ApiClient.unlike(urn)
    } catch (e: Exception) { rolledBack = true }
    if (rolledBack) {
        // The rollback reverts only this URN against the current set, so other changes made
        // meanwhile survive.
        val restored = TrackUrnStore.getUrns()
        TrackUrnStore.setUrns(if (!wasLiked) restored - urn else restored + urn)
        TrackUrnStore.persistUrns()
        return wasLiked
    }
    return !wasLiked
}

private fun setUrnsAndPersist(updated: Set<String>, urn: String, wasLiked: Boolean) {
    TrackUrnStore.setUrns(if (!wasLiked) updated + urn else updated - urn)
    TrackUrnStore.persistUrns()
}

/** The block TrackUrnStore.syncTrack runs: the like toggle of [track], giving the state kept. */
class TrackLikeToggle(private val track: Track, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = TrackLikeToggle(track)
}
