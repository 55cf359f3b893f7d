package com.albevel.android

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The playlist snapshots directory (filesDir/playlists/snapshots) is PlaylistStore's. */
object PlaylistSnapshots {
    var dir: File?
        get() = PlaylistStore.dir
        set(value) { PlaylistStore.dir = value }
}

/** A playlist's snapshot file by urn, under the name the offline prefetch uses. */
object PlaylistCache {
    val cacheDir: File? get() = PlaylistStore.dir
    @JvmStatic fun fileFor(urn: String): File = PlaylistStore.fileFor(urn)
}

/** The stored tracks of a snapshot key. */
object PlaylistCollections {
    @JvmStatic fun find(key: String): Collection<Track> = PlaylistStore.load(key).filterIsInstance<Track>()
}

/** Saves one page of a key's tracks into its snapshot (PlaylistSnapshotSaver merges the pages). */
object PageStore {
    @Suppress("UNCHECKED_CAST")
    suspend fun savePage(key: String, page: Int, tracks: List<Track>, hasMore: Boolean) {
        coroutineScope { (PlaylistSnapshotSaver(key, page, tracks, hasMore, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }
}
