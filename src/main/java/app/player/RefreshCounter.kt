/*
 * Lets the cache check run as a suspend (CoroutineScope) -> Unit. The extra constructor ignores
 * its continuation, and invoke ignores the scope it is given.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Runs the cache check, then bumps the counter.
internal class RefreshCounter(private val context: Context, private val counter: MutableState<Int>) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, counter: MutableState<Int>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(context, counter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        CacheManager.refresh(context)
        // The counter is incremented even when refresh returned null because a check was already
        // running.
        counter.value++
    }
}
