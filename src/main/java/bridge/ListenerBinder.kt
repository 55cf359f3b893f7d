/*
 * Moves the result of a finished controller future into a suspended coroutine: the controller on
 * success, or the failure that completed the future.
 */
package bridge

import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.CancellableContinuation
import session.ConfigHolder
import session.ControllerCallbacks
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes TrackLoader2.connectController (kind 3) once the controller future completes, with the controller or its failure. */
class ListenerBinder(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val future: ControllerCallbacks,
    private val cont: CancellableContinuation<ConfigHolder>,
) : Runnable {
    override fun run() {
        // A continuation that was cancelled or already resumed is left alone, so the controller is
        // dropped.
        if (!cont.isActive) return
        try {
            // Futures.getDone expects a finished future; a failed future throws ExecutionException
            // here instead of returning.
            cont.resume(Futures.getDone(future) as ConfigHolder)
        } catch (e: ExecutionException) {
            // The cause is unwrapped so the caller sees the exception the future failed with, not
            // the ExecutionException around it.
            cont.resumeWithException(e.cause ?: e)
        } catch (e: Exception) {
            cont.resumeWithException(e)
        }
    }
}
