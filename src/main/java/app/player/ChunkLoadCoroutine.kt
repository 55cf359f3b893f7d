/*
 * Fetches one numbered chunk for the storage's urn through SyncWorker.
 */
package app.player

internal suspend fun loadChunk(storage: ArtistTracks, block: Int): Any? =
        SyncWorker.fetchChunk(block, storage.urn)
