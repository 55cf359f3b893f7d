/*
 * Runs the add-to-folder task on the IO dispatcher, then increments a Compose counter and shows a
 * short toast, as a suspend function of a scope.
 */
package app.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.albevel.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class CounterToaster(
    private val context: Context,
    private val counter: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; the result equals the primary constructor's.
     */
    constructor(context: Context, counter: MutableState<Int>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(context, counter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) { AddToFolderTask(context).invoke() }
        // Runs after the task returns, back on the caller's context.
        counter.value += 1
        Toast.makeText(context, context.getString(R.string.added_to_folder), Toast.LENGTH_SHORT).show()
    }
}
