package app.player

import java.util.concurrent.atomic.AtomicInteger

/** The liked tracks (TrackUrnStore) as the dislike toggle changes them. */
object Favorites {
    @JvmField var pendingChanges = 0

    @JvmStatic fun supports(urn: String): Boolean = urn.startsWith("soundcloud:")
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun urns(): Set<String> = TrackUrnStore.getUrns() as Set<String>

    @JvmStatic
    fun save(urns: Set<String>) {
        TrackUrnStore.setUrns(urns)
        TrackUrnStore.persistUrns()
    }

    @JvmStatic fun notifyChanged() { LibraryEvents.changes.value++ }

    /** The server side of the removal (DELETE /likes/tracks/<urn>) is the backend client's. */
    suspend fun syncRemoval(urn: String) {
        pendingChanges--
    }
}

object LikedPrefs {
    @JvmStatic fun isLiked(urn: String): Boolean = TrackUrnStore.containsUrn(urn)
}

/** The wave's seed tracks, as WaveFeedback keeps them, and how often a seed was skipped early. */
object WaveSeeds {
    @JvmField val earlySkips = AtomicInteger()
    @JvmStatic fun isSeed(id: String?): Boolean = WaveFeedback.isSeedTrack(id)
    @JvmStatic fun markPlayed(id: String?) = WaveFeedback.markSeedPlayed(id)
}
