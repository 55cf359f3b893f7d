package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreferencesInitCoroutine() {
    // The caller suspends until the load finishes on IO.
    withContext(Dispatchers.IO) { PreferencesLoadCoroutine() }
}
