/*
 * Deletes each key's files for every extension in TrackCache.extensions and its index file, runs
 * RemovePrefKeysAction on the main thread without cancellation, then removes the keys from prefs
 * and the in-memory entries, and publishes the cached-keys state minus these keys.
 */
package app.player

import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Drops the cache files of these keys, their stored index entries, the in-memory entries and the
 * cached-keys state.
 */
suspend fun removeCachedKeys(keys: Collection<String>) {
    // An empty collection returns before any state is touched or notified.
    if (keys.isEmpty()) return
    for (key in keys) {
        val base = TrackCache.baseName(key)
        for (ext in TrackCache.extensions) File(TrackCache.dir, "$base.$ext").delete()
        TrackCache.indexFile(key).delete()
    }
    // NonCancellable lets the action finish even if the caller is cancelled, so the removal is not
    // abandoned partway.
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        withContext(NonCancellable, RemovePrefKeysAction(keys, null) as suspend CoroutineScope.() -> Any?)
    }
    // A failure while editing prefs is swallowed, so the in-memory and state updates below still
    // run.
    runCatching {
        val editor = TrackCache.prefs().edit()
        for (key in keys) editor.remove(key)
        editor.apply()
    }
    // All removals happen under one lock, and listeners are notified once after all of them.
    synchronized(TrackCache.memoryEntries) {
        for (key in keys) TrackCache.memoryEntries.remove(key)
        TrackCache.onEntriesChanged()
    }
    TrackCache.cachedKeysState.value = TrackCache.cachedKeys() - keys.toSet()
}
