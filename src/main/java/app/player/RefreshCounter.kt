package app.player

import android.content.Context
import androidx.compose.runtime.MutableState

// Runs the cache check, then bumps the counter.
internal class RefreshCounter(private val context: Context, private val counter: MutableState<Int>) {
    suspend fun run() {
        // The counter increments even when refresh returned null because a check was running.
        CacheManager.refresh(context)
        counter.value++
    }
}
