/*
 * Waits half a second and then reloads through PlaybackActionsKt.reload with the held states,
 * unless enabled is false or forced is true.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefresh(
    private val forced: Boolean,
    private val enabled: MutableState<Boolean>, private val context: Context, private val refreshTrigger: MutableState<Any?>, private val scope: CoroutineScope,
    private val listState: MutableState<Any?>, private val loadingState: MutableState<Any?>
) {
    suspend fun run() {
        // A forced instance never reloads, even when enabled is true.
        if (!enabled.value || forced) return
        delay(500L)
        PlaybackActionsKt.reload(context, refreshTrigger, scope, listState, loadingState, enabled, false)
    }
}
