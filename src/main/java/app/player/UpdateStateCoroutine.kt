/*
 * Loads track stats once, only while enabled and before any stats are stored, then records the
 * result and whether it failed.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun updateState(
        it: CoroutineScope, enabled: MutableState<Boolean>,
        stats: MutableState<LoadResult?>,
        failed: MutableState<Boolean>
) {
    if (!enabled.value) return
    if (stats.value != null) return
    val result =
            try

            { AppDataHelper.sharedInstance.loadTrackStats() } catch (t: Throwable) {
                failed.value = true
                return
            }

    stats.value = result
    // A thrown error or a null result leaves failed true, while a non-null result clears it.
    failed.value = (result == null)
}
