/*
 * Waits 1.5 seconds, then syncs all local playlists.
 */
package app.player

import com.albevel.android.LocalPlaylistManager
import kotlinx.coroutines.delay

internal suspend fun delayedRefresh() {

    delay(1500)
    LocalPlaylistManager.syncAll()
}
