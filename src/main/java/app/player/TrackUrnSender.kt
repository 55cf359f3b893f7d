package app.player

import com.albevel.android.TrackCache

private suspend fun TrackUrnSender(urn: String) {
    // The bare URN is wrapped as a track before it is cached.
    TrackCache.cacheUrns(UrnTools.toTrack(urn))
}
