/*
 * Copies the index of the first visible list item into selectedState for as long as the calling
 * coroutine runs.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

class StateCollector(
    private val repository: LazyListState,
    private val loadingState: androidx.compose.runtime.MutableState<Any?>,
    private val itemsState: androidx.compose.runtime.MutableState<Any?>,
    private val errorState: androidx.compose.runtime.MutableState<Any?>,
    private val selectedState: androidx.compose.runtime.MutableState<Any?>
) {
    suspend fun collect() {
        // snapshotFlow emits only when the index changes, and collect never returns on its own, so
        // cancelling the coroutine is the only way to stop it.
        snapshotFlow { repository.firstVisibleItemIndex }.collect { index -> selectedState.value = index }
    }
}
