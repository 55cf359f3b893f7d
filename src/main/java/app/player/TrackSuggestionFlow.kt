/*
 * Lazily yields candidate stream URLs for a track, each paired with a quality label, in a fixed
 * order. Offline HQ files come first when the track is offline or HQ is preferred. Server HQ
 * follows, then SQ on every host, then fallbacks for online tracks.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.PlayerController
import com.albevel.android.Track

// Yields candidate stream URLs paired with a quality label.
internal suspend fun SequenceScope<Pair<String, String>>.suggestTracks(track: Track) {
    val trackIsOffline = track.isOffline()
    val hqPreferred = AppStorage.isHqAvailable() && AppStorage.preferHq.value
    val shouldLoadHq = trackIsOffline || hqPreferred
    if (shouldLoadHq) {
        for (f in OfflineCache.candidateUrls(track.id)) {
            yield(Pair(f, "HQ"))
        }
    }
    // An offline track gets the server HQ URL only if HQ is available, even though its offline
    // files were already yielded.
    if (hqPreferred || (trackIsOffline && AppStorage.isHqAvailable())) {
        val serverHqUrl = ApiClient.hqStreamUrl(track.id, true, true)
        yield(Pair(serverHqUrl, "HQ"))
        if (!trackIsOffline) {
            OfflineCache(ApiClient.httpClient()).lookup(serverHqUrl)?.let { yield(Pair(it, "HQ?")) }
        }
    }
    val defaultHost = ChartRepository.defaultHost()
    val searchKey = ApiClient.sqStreamUrl(track.id, 6)
    yield(Pair(searchKey, "SQ"))
    for (i in ChartRepository.hosts()) {
        if (i != defaultHost) {
            yield(Pair(n4.t_2.e0(searchKey, defaultHost, i), "SQ"))
        }
    }
    if (trackIsOffline) {
        return
    }
    OfflineCache(ApiClient.httpClient()).lookup(searchKey)?.let { yield(Pair(it, "SQ")) }
    val fallbackUrl = PlayerController.streamUrl(track.id)
    if (fallbackUrl != null) {
        yield(Pair(fallbackUrl, "SQ"))
    }
    // Reaching here means the track is online, so shouldLoadHq equals hqPreferred. Offline HQ
    // files come last only when they were not yielded at the start.
    if (shouldLoadHq) {
        return
    }
    for (f in OfflineCache.candidateUrls(track.id)) {
        yield(Pair(f, "HQ"))
    }
}
