/*
 * Runs UnblockArtistCoroutine for "user" and the given name on the IO dispatcher. As a suspend
 * lambda, invoke ignores its scope and calls run, and the secondary constructor discards its
 * completion argument.
 */
package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UserSyncTask(private val userName: String) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            UnblockArtistCoroutine("user", userName).run()
        }
    }

    /** As ToggleAction2 launches it. */
    constructor(userName: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(userName)

    override suspend fun invoke(scope: CoroutineScope) = run()
}
