/*
 * Toggles whether a playlist is liked. It flips the playlist's urn in
 * PlaylistRepository.playlistNames first, then sends a DELETE or POST and bumps
 * LibraryEvents.changes. If any exception is thrown, it restores the set.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Playlist
import okhttp3.RequestBody.Companion.toRequestBody

import java.net.URLEncoder

class PlaylistLikeToggle(private val playlist: Playlist) {
    suspend fun run(): Boolean {
        val urn = playlist.urn
        val currentLiked = PlaylistRepository.playlistNames.value.contains(urn)
        val newLiked = !currentLiked
        // This optimistic update lets observers see the new state before the request finishes.
        PlaylistRepository.playlistNames.value = if (currentLiked) PlaylistRepository.playlistNames.value - urn else PlaylistRepository.playlistNames.value + urn
        try {
            if (currentLiked) {
                ApiClient.request("DELETE", "/likes/playlists/${URLEncoder.encode(urn, "UTF-8")}", null)
            } else {
                ApiClient.request("POST", "/likes/playlists/${URLEncoder.encode(urn, "UTF-8")}", ByteArray(0).toRequestBody())
            }
            val counter = LibraryEvents.changes; counter.value += 1
        } catch (ex: Exception) {
            // Undoes the optimistic flip, so the returned value matches the liked state that is
            // actually in effect.
            PlaylistRepository.playlistNames.value = if (newLiked) PlaylistRepository.playlistNames.value - urn else PlaylistRepository.playlistNames.value + urn
            return currentLiked
        }
        return newLiked
    }
}
