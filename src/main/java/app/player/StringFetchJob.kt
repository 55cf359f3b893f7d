/*
 * Writes the token from AuthTokenProvider.getAuthToken, fetched with or without a forced refresh,
 * into valueState.
 */
package app.player

import androidx.compose.runtime.MutableState

class StringFetchJob(
    private val forceRefresh: Boolean,
    private val valueState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val fetcher = AuthTokenProvider
        valueState.value = fetcher.getAuthToken(forceRefresh)
    }
}
