package bridge

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Runs when [future] completes (kind 3): resumes [cont] with its value, its failure, or cancels it. */
class ListenerBinder<T>(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val future: Future<*>,
    private val cont: CancellableContinuation<T>,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (future.isCancelled) {
            cont.cancel()
            return
        }
        try {
            cont.resume(future.get() as T)
        } catch (e: ExecutionException) {
            cont.resumeWithException(e.cause ?: e)
        }
    }
}
