package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.coroutineScope

class ConfigLoader(private val name: String) {

    suspend fun load(): IndexMeta? {
        val api = OfflineCache.create(ApiClient.httpClient())
        // coroutineScope returns only after every coroutine started inside it has finished.
        return coroutineScope { StorageServerLoader(name, api).invoke() }
    }
}

/** [StorageServerLoader.load] in its own scope: every mirror's probe, in the listed order. */
@Suppress("UNCHECKED_CAST")
private suspend fun StorageServerLoader.invoke(): IndexMeta = coroutineScope { load(this) } as IndexMeta
