package app.player

import com.albevel.android.Track

/** Totals over the user's own tracks; [hasPlayCount] is false when the server hides play counts. */
data class LoadResult(
    @JvmField val tracks: List<Track>,
    val playCount: Long,
    val duration: Long,
    @JvmField val likes: Long,
    @JvmField val reposts: Long,
    @JvmField val followers: Long?,
    val hasPlayCount: Boolean,
    @JvmField val rank: Int? = null,
) {
    @JvmField val plays: Long = playCount
    @JvmField val loading: Boolean = hasPlayCount
    @JvmField val showPlayCount: Boolean = hasPlayCount
}
