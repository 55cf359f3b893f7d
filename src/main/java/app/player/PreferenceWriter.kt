/*
 * Runs the YoutubeAccountCoroutine block on the IO dispatcher when enabled and does nothing
 * otherwise.
 */
package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal suspend fun PreferenceWriter(enabled: Boolean) {
    if (enabled) withContext(Dispatchers.IO) { YoutubeAccountCoroutine() }
}

/**
 * Casts the two-argument YoutubeAccountCoroutine to a suspend block, unchecked, and invokes it
 * with this scope as receiver.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.YoutubeAccountCoroutine(): Any? = (YoutubeAccountCoroutine(2, null) as suspend CoroutineScope.() -> Any?)(this)
