package com.albevel.android

import app.player.NetworkMonitor
import app.player.checkForUpdate
import app.player.refreshSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The start jobs that need the app: the plan refresh from the backend, the update check, and the
 * network monitor that switches offline mode (it runs until the process ends).
 */
object StartupTask {
    suspend fun run(app: App) = supervisorScope {
        launch { refreshSubscription() }
        launch { runCatching { checkForUpdate(app) } }
        launch { NetworkMonitor.monitorNetwork(app) }
    }
}

/** The start sync: app.player.SyncTask brings the block list up to date. */
object SyncTask {
    suspend fun run(app: App) = app.player.SyncTask().run()
}

/**
 * Loads the time-zone rules and date formats once off the main thread, so the first screen that
 * shows a date does not pay for it.
 */
object NaiveClockPrecompute {
    fun run() {
        java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis())
        java.text.DateFormat.getDateTimeInstance().format(java.util.Date())
    }
}
