package app.player

import com.albevel.android.TrackCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After a downloaded track of the queue would not play, its copy is downloaded again (kind 1): the
 * new file is the one of the track marked unplayable, and RepairDownloadJob puts it in the queue
 * (on the player's thread; the download's thread may not touch the player).
 */
class PlaybackCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val listener: QueuePlaybackListener) : e4.c_2 {
    override fun a(p1: Any?): Any {
        val file = p1 as? File ?: return Unit
        listener.scope.launch(Dispatchers.Main) {
            val id = listener.downloadedUnplayableIds.toList().firstOrNull { TrackCache.baseName(it) == file.nameWithoutExtension }
                ?: listener.player.a()?.a ?: return@launch
            launchJob(RepairDownloadJob(listener, id, file, null))
        }
        return Unit
    }
}
