package app.player

import com.albevel.android.Track
import com.albevel.android.TrackCache
import java.io.File

/** Selecting within the queue of a player. */
class TrackPlayer(private val player: z1.X_2) {
    val currentIndex: Int get() = player.J()
    val queue: List<z1.G_2> get() = (0 until player.p()).map { player.K(it) }

    fun selectTrack(index: Int) = player.media3().run {
        seekToDefaultPosition(index)
        prepare()
        play()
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
