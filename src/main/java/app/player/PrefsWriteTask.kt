package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the preference write for the given key on the IO dispatcher.

class PrefsWriteTask(private val key: String) {
    suspend operator fun invoke() {
        // Suspends the caller until the write block finishes on IO.
        withContext(Dispatchers.IO) { PrefsWriteBlock(key)() }
    }
}
