package com.albevel.android

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

/**
 * The start sync: app.player.SyncTask brings the block list up to date once signed in, then SyncRepository
 * the disliked tracks (made on other devices too); a failure leaves the stored list.
 */
object SyncTask {
    suspend fun run(@Suppress("UNUSED_PARAMETER") context: Context) {
        if (ApiClient.token == null) return
        try {
            app.player.SyncTask().run()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            app.player.DebugLog.log("block", "list not synced: " + e.javaClass.simpleName)
        }
        try {
            SyncRepository.sync()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            app.player.DebugLog.log("dislike", "list not synced: " + e.javaClass.simpleName)
        }
    }
}
