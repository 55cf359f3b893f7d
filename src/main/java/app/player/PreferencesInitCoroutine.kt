/*
 * Runs PreferencesLoadCoroutine on the IO dispatcher; the class wraps that as a suspend lambda
 * whose constructor arguments and scope parameter are not used.
 */
package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun PreferencesInitCoroutine() {
    withContext(Dispatchers.IO) { PreferencesLoadCoroutine() }
}

/** The coroutine TrackListContent launches after a cookie is saved. */
class PreferencesInitCoroutine(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PreferencesInitCoroutine()
}
