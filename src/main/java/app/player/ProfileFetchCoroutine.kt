/*
 * Fetches the current user's profile and turns any thrown error into a null result.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.MeProfile
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchProfile(): MeProfile? =
        try

        { ApiClient.fetchMeProfile() } catch (t: Throwable) { null }
