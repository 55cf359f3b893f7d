package app.player

import com.albevel.android.LocalPlaylistManager
import com.albevel.android.PlaylistCache
import kotlinx.coroutines.delay

/**
 * Saves own playlists and liked playlists for offline use, pausing 250 ms between
 * playlists and stopping as soon as the network is offline.
 */
class OfflinePrefetcher {
  suspend fun run() {
      // Own playlists pending sync that have no tracks yet and are not remote.
      val toSync = LocalPlaylistManager.getVisiblePlaylists().filter { p ->
        LocalPlaylistManager.isPendingSync(p) && p.tracks.isEmpty() && !p.isRemote
      }
      // These counters count only syncs that reported success.
      var userPlaylists = 0
      var likedPlaylists = 0
      for (p in toSync) {
            // Checked before each playlist, so going offline mid-run skips the rest.
            if (NetworkUtils.isOffline()) break
            if (PlaylistFetcher.tryRunBoolean(PlaylistSync(p, 2))) userPlaylists++
            delay(250)
      }

      // Liked playlists that are neither stored locally nor cached within the last 12 hours.
      for (playlist in PlaylistFetcher.fetchLikedPlaylists()) {
        if (NetworkUtils.isOffline()) break
        if (LocalPlaylistManager.findByUrn(playlist.urn) != null) continue
        // Without a cache directory there is no freshness check, and the playlist is fetched.
        if (PlaylistCache.cacheDir != null) {
          val file = PlaylistCache.fileFor(playlist.urn)
          // 43200000 ms is 12 hours; a cache file modified within that window counts as fresh.
          if (file.exists() && System.currentTimeMillis() - file.lastModified() < 43200000L) continue
        }
        if (PlaylistFetcher.tryRunBoolean(PlaylistSync(playlist, 0))) likedPlaylists++
        delay(250)
      }
      // Logs only when at least one playlist was saved.
      if (userPlaylists + likedPlaylists > 0) {
        DebugLog.log("playlist", "offline prefetch: $userPlaylists own, $likedPlaylists liked playlists saved")
      }
    }
}
