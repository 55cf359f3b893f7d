package com.albevel.android

import android.content.Context

/** The start sync: app.player.SyncTask brings the block list up to date. */
object SyncTask {
    suspend fun run(@Suppress("UNUSED_PARAMETER") context: Context) = app.player.SyncTask().run()
}
