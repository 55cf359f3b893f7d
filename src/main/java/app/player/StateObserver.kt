/*
 * Copies the pager's current page into state on each change, until the collecting coroutine is
 * cancelled.
 */
package app.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

class StateObserver(
    private val source: PagerState,
    private val state: androidx.compose.runtime.MutableState<Any?>
) {
    suspend fun observe() {
        snapshotFlow { source.currentPage }.collect { state.value = it }
    }
}
