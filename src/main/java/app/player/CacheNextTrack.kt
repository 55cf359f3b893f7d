/*
 * Waits five seconds, builds a job from the cache repository and the URI, and publishes it in the
 * service's activePrefetch while it runs. The job's outcome is only logged or used to clear
 * prefetchTarget; nothing is returned to the caller.
 */
package app.player

import android.net.Uri
import com.albevel.android.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// ─────────────────────────────────────────────────────────────────────────
// Background prefetch — caches the next track after a delay. Failures are
// swallowed; only an error other than an interrupt clears the service's
// prefetch target.
// ─────────────────────────────────────────────────────────────────────────

class CacheNextTrack(
    private val cacheRepo: G1.e_2,
    private val uri: Uri,
    private val service: PlaybackService,
) : suspend (CoroutineScope) -> Unit {
    constructor(cacheRepo: G1.e_2, uri: Uri, service: PlaybackService, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(cacheRepo, uri, service)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(5_000)
        val job = G1.k_2(cacheRepo.a(), F1.p_2(uri))
        service.activePrefetch = job

        val start = System.currentTimeMillis()
        val cacheResult = runCatching { job.a() }

        if (cacheResult.isSuccess) {
            // Integer division truncates, so a run of 2,700 ms logs "2s".
            Log2.log("player", "next track cached in ${(System.currentTimeMillis() - start) / 1000}s")
        }

        val cacheErr = cacheResult.exceptionOrNull()
        if (cacheErr != null && cacheErr !is InterruptedException) {
            service.prefetchTarget = null
        }

        // This line runs after success and after failure alike, because runCatching holds the
        // error instead of throwing it.
        service.activePrefetch = null
    }
}
