package app.player

import com.albevel.android.Playlist
import com.albevel.android.Track

/** What an opened link resolved to: each result is an EventMarker; a failure is [app.player.Failed], with its reason. */
interface LinkResult {
    data class ResolvedTrack(val track: Track) : EventMarker
    data class ResolvedPlaylist(val playlist: Playlist) : EventMarker
    data class ResolvedUser(val userUrn: String) : EventMarker
    typealias Failed = app.player.Failed
}
