package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PreferenceWriter(enabled: Boolean) {
    // Does nothing when disabled. Otherwise the account work runs on IO.
    if (enabled) withContext(Dispatchers.IO) { YoutubeAccountCoroutine() }
}
