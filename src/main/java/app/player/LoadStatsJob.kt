/*
 * Fetches listening stats for the current query text into statsState. When the call throws, only
 * errorState is set to true, so earlier stats stay and the flag is not cleared here.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.ApiClient
import com.albevel.android.ListeningStats

class LoadStatsJob(
    private val queryState: MutableState<String>,
    private val statsState: MutableState<ListeningStats?>,
    private val errorState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = runCatching {
            ApiClient.fetchListeningStats(queryState.value)
        }.onSuccess { stats ->
            statsState.value = stats
        }
        if (result.exceptionOrNull() != null) errorState.value = true
    }
}
