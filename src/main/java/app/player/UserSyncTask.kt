package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSyncTask(private val userName: String) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The call runs on the IO dispatcher, off the caller's thread; run() returns only when
            // it finishes.
            UnblockArtistCoroutine("user", userName).run()
        }
    }
}
