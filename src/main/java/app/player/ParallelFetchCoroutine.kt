package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the given index on the IO dispatcher and pairs the result with the index.
 */
internal suspend fun parallelFetch(index: Int): Pair<Int, Any?> =
        index to withContext(Dispatchers.IO) { loadIndex(index) }

/** Page [index] of the user's liked tracks. */
internal suspend fun loadIndex(index: Int): Any? = com.albevel.android.ApiClient.likedTracks(index, 20)
