/*
 * Runs a block under the shared loading flag, sends 401 errors to reauthentication and other
 * non-cancellation errors to the shared error state, then deregisters this job's session.
 */
package app.player

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SessionReleaser(
    private val block: suspend () -> Unit,
    private val key: String,
) {
  suspend fun CoroutineScope.run() {
    val handle = coroutineContext[Job]
    PagedState.setLoading(true)
    try {
      block()
    } catch (ex: Exception) {
      if (ex !is CancellationException) {
        if (ex is HttpStatusException && ex.statusCode == 401) {
          ReauthHandler.handle()
        } else {
          PagedState.setError(ex.message)
        }
      }
    } finally {
      val sessions = PagedState.sessions
      // Removes the entry only if it still holds this job, so a newer session under the same key
      // survives.
      if (sessions[key] === handle) sessions.remove(key)
      val anyActive = sessions.values.any { it.isActive && it !== handle }
      PagedState.setLoading(anyActive)
    }
  }
}
