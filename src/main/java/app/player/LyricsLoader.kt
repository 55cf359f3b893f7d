/*
 * Loads lyrics for a urn only while none are held: it fetches on the IO dispatcher, caches only
 * non-null results, publishes the result and clears the loading flag.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.LyricsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LyricsLoader(
    urn: String,
    lyricsState: MutableState<LyricsResponse?>,
    isLoadingState: MutableState<Boolean>,
) {
    if (lyricsState.value != null) return
    isLoadingState.value = true
    val fetched = withContext(Dispatchers.IO) { LyricsRequest(urn) }
    if (fetched != null) LyricsCache.entries[urn] = fetched
    lyricsState.value = fetched
    isLoadingState.value = false
}
