package app.player

import H4.C_2
import com.albevel.android.ApiClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clients for health checks and probes: the shared client without its cache, with short timeouts. */
class HttpClientFactory {
    companion object {
        @JvmStatic fun clientFor(base: C_2): C_2 = C_2(base.a().apply { k = null; b(5L); c(10L, TimeUnit.SECONDS) })
    }
}

object HttpClientProvider {
    private val probe by lazy { HttpClientFactory.clientFor(ApiClient.getClient()) }
    @JvmStatic fun get(): C_2 = probe
}

/** Bandwidth probes of the relays ("r1" → its host name). */
object ProbeClient {
    @JvmField val clientHolder: Lazy<C_2> = lazy { HttpClientProvider.get() }
    @JvmStatic fun hostName(relay: String): String = ChartRepository.hostFor(relay)
}

/** Opens connections to the API host and the stream host before the first real request needs them. */
object ConnectionWarmer {
    suspend fun warmUp() = withContext(Dispatchers.IO) {
        for (host in listOf(ChartRepository.baseUrl(), StreamHosts.current())) {
            runCatching { ApiClient.httpClient.newCall(okhttp3.Request.Builder().url("$host/health").head().build()).execute().close() }
        }
    }
}
