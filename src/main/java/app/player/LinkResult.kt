package app.player

import com.albevel.android.Playlist
import com.albevel.android.Track

/** What an opened link resolved to. */
sealed class LinkResult {
    data class ResolvedTrack(val track: Track) : LinkResult()
    data class ResolvedPlaylist(val playlist: Playlist) : LinkResult()
    data class ResolvedUser(val userUrn: String) : LinkResult()
    data class Failed(val message: String) : LinkResult()
}
