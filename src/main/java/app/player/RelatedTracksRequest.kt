/*
 * Wraps one related-tracks API call for a track id. On failure it logs the exception class and at
 * most 60 characters of its message under the session tag.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track

class RelatedTracksRequest(
    private val trackId: String,
    private val pageSize: Int,
    private val source: RadioSession,
    private val logName: String,
) {
    // Запрос похожих треков: ошибка пишется в лог, результат тогда null.
    suspend fun load(): List<Track>? {
        try {
            return ApiClient.fetchRelated(pageSize, trackId).items
        } catch (e: Throwable) {
            DebugLog.log(source.tag, "related $logName: ${e.javaClass.simpleName} ${e.message?.take(60) ?: ""}")
            return null
        }
    }
}
