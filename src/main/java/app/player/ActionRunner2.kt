/*
 * Runs a suspend action and reports the outcome through Compose state or a toast. The class is
 * itself a suspend function of a CoroutineScope, so it can be handed straight to a coroutine
 * launch, and invoking it just calls run. On success the items list is cleared and the loading
 * flag set to false. On failure neither state changes, and a short toast shows one of two string
 * resources.
 */
package app.player

import android.widget.Toast

class ActionRunner2(
    private val context: android.content.Context,
    private val action: suspend () -> Unit,
    private val itemsState: androidx.compose.runtime.MutableState<List<Any>>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As ScenarioSaveAction launches it. */
    constructor(
        context: android.content.Context,
        action: suspend () -> Unit,
        itemsState: androidx.compose.runtime.MutableState<List<Any>>,
        loadingState: androidx.compose.runtime.MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(context, action, itemsState, loadingState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // runCatching catches every throwable the action throws, so a failure never reaches the
        // launching scope.
        val ok = runCatching { action() }.isSuccess
        if (ok) {
            itemsState.value = emptyList()
            loadingState.value = false
        } else {
            // String resource ids of the two failure messages
            val msg = if (useAlternateFailureText()) 2131362258 else 2131362000
            Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show()
        }
    }
}

/** The failure toast asks to try again when AlbumScreens says so, as ShareTrackAction's does. */
internal fun useAlternateFailureText(): Boolean = AlbumScreens.isAvailable()
