package app.player

import android.widget.Toast

class ActionRunner2(
    private val context: android.content.Context,
    private val action: suspend () -> Unit,
    private val itemsState: androidx.compose.runtime.MutableState<List<Any>>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun run() {
        // Any throw from the action, cancellation included, counts as failure; items and loading
        // then stay as they were.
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
