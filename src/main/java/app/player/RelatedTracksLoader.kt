/*
 * Loads one page of related tracks for a key, keeping the page number per key in the session's
 * counts map.
 */
package app.player

import com.albevel.android.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class RelatedTracksLoader(
    private val source: RadioSession,
    private val key: String,
) {
    suspend fun run(): List<Track> {
        // A key never loaded starts at page 0. The counter advances only when tracks come back, so
        // an empty round retries the same page.
        val page = source.counts.getOrDefault(key, 0)
        // For key "a:b" the log name is "a"; a key without a colon is logged whole.
        val logName = key.substringBefore(':', key)
        val request = RelatedTracksRequest(key, page, source, logName)
        // Null here means either the 20 s timeout ran out or the request failed and was logged.
        val fetched = withTimeoutOrNull(20_000) { request.load() }
        if (fetched == null) {
            DebugLog.log(source.tag, "related $logName: no answer in 20s")
        } else if (fetched.isEmpty()) {
            DebugLog.log(source.tag, "related $logName: api empty")
        }
        // Без ответа или при пустом ответе берётся запасной источник.
        val raw = if (fetched.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                RelatedTracksFallback(key, page).run()
            }
        } else {
            fetched
        }
        if (raw.isNotEmpty()) {
            source.counts[key] = page + 1
        }
        return raw
    }
}
