package app.player

import androidx.compose.runtime.MutableState

/**
 * Clears the busy flag, then runs [action].
 */
suspend fun resetLoadingState(action: suspend () -> Unit, loadingFlag: MutableState<Boolean>) {
    // The flag is already false while the action runs and if it throws.
    loadingFlag.value = false
    action()
}
