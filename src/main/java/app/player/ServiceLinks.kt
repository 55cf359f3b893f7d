package app.player

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.LocalPlaylist
import kotlinx.coroutines.Job

/** An import from another service: its status, the running job, the HTTP client it uses. */
object ServiceLinks {
    @JvmField val status = mutableStateOf<PlaybackStatus?>(null)
    @JvmField var job: Job? = null
    @JvmField val httpClient = lazy { H4.C_2(H4.B_2().apply { c.add(ServiceHosts.rewrite) }) }

    @JvmStatic fun getStatus(): PlaybackStatus? = status.value
    @JvmStatic fun currentStatus(): PlaybackStatus? = status.value
    @JvmStatic fun setStatus(value: PlaybackStatus?) { status.value = value }
    @JvmStatic fun isActive(): Boolean = job?.isActive == true

    /** Imports the YouTube playlist at [url] (the import screen's likes list). */
    @JvmStatic fun openUrl(context: Context, url: String, newPlaylist: Boolean, match: Boolean, cache: Boolean) =
        DownloadRepository.downloadYoutube(context, url, newPlaylist, match, cache)

    /** The playlist single imported tracks go to. */
    @JvmStatic fun localPlaylist(@Suppress("UNUSED_PARAMETER") context: Context): LocalPlaylist = DownloadRepository.importPlaylist()
    @JvmStatic fun getLocalPlaylist(context: Context): LocalPlaylist = localPlaylist(context)
}
