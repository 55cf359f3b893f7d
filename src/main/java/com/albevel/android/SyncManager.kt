package com.albevel.android

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs the local playlists with the server (pending edits up, the account's lists down); returns
 * how many of them are now in sync out of all, or null when the sync failed.
 */
object SyncManager {
    suspend fun sync(@Suppress("UNUSED_PARAMETER") context: Context, force: Boolean): Pair<Int, Int>? = runCatching {
        if (force || LocalPlaylistManager.playlists.any { LocalPlaylistManager.isPendingSync(it) }) LocalPlaylistManager.sync()
        val all = LocalPlaylistManager.getVisiblePlaylists()
        all.count { !LocalPlaylistManager.isPendingSync(it) } to all.size
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
