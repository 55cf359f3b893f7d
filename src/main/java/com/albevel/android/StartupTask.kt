package com.albevel.android

import android.content.Context
import app.player.AppStorage
import app.player.LikedTracksCacheTask
import app.player.ContextFactory
import app.player.DelayedTask
import app.player.NetworkMonitor
import app.player.OfflinePrefetcher
import app.player.QualityUpgradeCheck
import app.player.checkForUpdate
import app.player.refreshSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The start jobs that need the app: the plan refresh from the backend, the update check, the
 * playlists saved for offline use (OfflinePrefetcher), the HQ upgrade of downloads
 * (QualityUpgradeCheck), the network monitor that switches offline mode (it runs until the
 * process ends), the downloads' index refreshed after a pause (DelayedTask), and in car mode the liked
 * tracks kept downloaded (LikedTracksCacheTask), as a like in car mode downloads the track.
 */
object StartupTask {
    suspend fun run(app: Context) = supervisorScope {
        launch { refreshSubscription() }
        launch { runCatching { checkForUpdate(app) } }
        launch { runCatching { OfflinePrefetcher().run() } }
        // With HQ available and "upgrade downloads to HQ" on, downloads still in SQ are queued for an HQ copy.
        if (AppStorage.isHqAvailable() && AppStorage.upgradeDownloadsToHq.value) launch { QualityUpgradeCheck(ContextFactory(1, app), app).run() }
        launch { NetworkMonitor.monitorNetwork(app) }
        // After a pause the downloads' index drops the entries whose file is gone (DelayedTask: TrackCache.refresh).
        launch { runCatching { DelayedTask().run() } }
        if (AppStorage.isCarMode() && ApiClient.token != null && !AppStorage.isGuest()) launch { runCatching { LikedTracksCacheTask(app).run() } }
    }
}
