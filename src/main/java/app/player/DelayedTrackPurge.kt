package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.purgeTrack(controller: PlaybackController, trackId: Int, trackKey: String) {
    // The player calls run only after purgeTrackData returns on q4.K_2.b.
    withContext(q4.K_2.b) {
        purgeTrackData(trackKey)
    }
    controller.player.Y(trackId, 0L, false)
    val player = controller.player
    player.c()
    player.G()
}

/** Drops the player's cached data of the track under both its keys, so it streams afresh. */
internal fun purgeTrackData(trackKey: String) {
    val cache = CacheCleaner.cache ?: return
    for (key in listOf(trackKey, "$trackKey|hq")) runCatching { cache.n(key) }
}
