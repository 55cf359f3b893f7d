package app.player

import com.albevel.android.Track

/**
 * A batch queued for the download service: the tracks, the playlist they belong to (if any),
 * the notification title, the job id and whether only HQ copies are fetched.
 */
data class DownloadRequest(
    @JvmField val tracks: List<Track>,
    @JvmField val playlistId: String?,
    @JvmField val title: String,
    @JvmField val jobId: String?,
    @JvmField val hqUpgrade: Boolean,
)
