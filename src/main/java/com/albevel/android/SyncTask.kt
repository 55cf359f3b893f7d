package com.albevel.android

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

/** The start sync: app.player.SyncTask brings the block list up to date once signed in; a failure leaves the stored list. */
object SyncTask {
    suspend fun run(@Suppress("UNUSED_PARAMETER") context: Context) {
        if (ApiClient.token == null) return
        try {
            app.player.SyncTask().run()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            app.player.DebugLog.log("block", "list not synced: " + e.javaClass.simpleName)
        }
    }
}
