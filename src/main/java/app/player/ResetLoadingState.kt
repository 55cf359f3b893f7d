package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Clears the busy flag, then runs [action].
 */
suspend fun resetLoadingState(action: suspend () -> Unit, loadingFlag: MutableState<Boolean>) {
    // The flag is already false while the action runs and if it throws.
    loadingFlag.value = false
    action()
}

/** The coroutine ActionRunner launches: [resetLoadingState] for its action. */
class ResetLoadingState(
    private val action: Function1<*, *>,
    private val loadingFlag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = resetLoadingState(action as suspend () -> Unit, loadingFlag)
}
