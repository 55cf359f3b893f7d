/*
 * Probes each storage mirror in its own async child of the given scope and returns the awaited
 * results as a list. Star mirrors, paired with true, are listed only for premium users and come
 * before the normal ones.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class StorageServerLoader(private val path: String, private val client: H4.C_2) {
    // ------------------------------------------------------------------ storage servers
    // Probes all storage servers in parallel; star servers, when enabled, come first.
    suspend fun load(scope: CoroutineScope): Any? {
        val normal = (
            listOf("https://storage.mirror.example") +
                ChartRepository.extraUrls("storage")
            ).map { it to false }
        val urls = if (NetworkUtils.isPremium()) {
            (listOf("https://storage-star.mirror.example") + ChartRepository.extraUrls("storage-star"))
                .map { it to true } + normal
        } else {
            normal
        }
        // Results keep the order of urls whatever order the probes finish in, and awaitAll
        // rethrows if any probe fails.
        return urls.map { (url, premium) ->
            scope.async { MirrorProbe(url, path, client, premium) }
        }.awaitAll()
    }
}

/** MirrorProbe of [url], run in this coroutine. */
private suspend fun CoroutineScope.MirrorProbe(url: String, path: String, client: H4.C_2, premium: Boolean): Any? =
    runHalf(MirrorProbe(url, path, client, premium, null), this)
