/*
 * Keeps the app-wide signed-in flag and reacts to session changes. A new session is saved and
 * starts profile and sync work, sign-out forgets the session, and after a 401 the code chooses
 * between a session refresh, a sign-in prompt or only logging. Refreshes are throttled through
 * AuthState.lastRefresh, and a successful one clears the offline caches before a reload on the
 * main thread.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import G2.z_2 as ConfigHolder
import com.albevel.android.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SessionManager {
    @JvmField val sessionActive: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Alias of sessionActive, so both names read and write the same state.
     */
    val loggedIn: MutableState<Boolean> get() = sessionActive

    /** The server refused the session (401): it is forgotten and the app shows itself signed out. */
    @JvmStatic fun signOut() {
        AlbumScreens.context?.let { ApiClient.saveSession(it, null) }
        sessionActive.value = false
    }

    /** Keeps a new session, looks up whose it is (the user id) and runs the start's sync, which needed a session (SyncTask). */
    @JvmStatic fun startSession(context: Context, sessionId: String) {
        ApiClient.saveSession(context, sessionId)
        sessionActive.value = true
        // Both launches run independently on the app scope; a failed fetch or a missing profileId
        // is swallowed and stores no user id.
        com.albevel.android.App.scope.launch { runCatching { ApiClient.fetchMeProfile() }.getOrNull()?.profileId?.let(AppStorage::saveUserId) }
        com.albevel.android.App.scope.launch { com.albevel.android.SyncTask.run(context) }
    }

    /** [refresh] under the name the service warm-up calls; its state frame UpdateContinuation resumes here. */
    suspend fun refreshSession(context: Context?, config: ConfigHolder?): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is UpdateContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { refresh(context!!, config!!) }).startCoroutineUninterceptedOrReturn(UpdateContinuation(this, c))
    }

    suspend fun refresh(context: Context, config: ConfigHolder) {
        // Every path below clears AuthState.authenticated, so a repeat call returns here until
        // something sets it again.
        if (!AuthState.authenticated.value) return

        val fail = AuthState.streamOk.value
        // True when the last successful refresh was under ten minutes ago; a refresh 5 minutes
        // back gives 300000 ms < 600000 ms, so no new refresh is tried.
        val old = System.currentTimeMillis() - AuthState.lastRefresh < 10 * 60 * 1000L

        // A refresh is only tried after a stream 401, at most once every ten minutes
        if (fail && !old) {
            val code = ApiClient.refreshSession()

            if (code in 200..299) {
                AuthState.lastRefresh = System.currentTimeMillis()
                AuthState.authenticated.value = false
                AuthState.streamOk.value = false
                DebugLog.log("auth", "stream 401 → session refreshed")
                OfflineCache.playlistCache.clear()
                OfflineCache.trackCache.clear()
                OfflineCache.artistCache.clear()
                withContext(Dispatchers.Main) { ReloadAfterRefreshJob(config)() }
                return
            }

            // A 401 from the refresh falls through to the session check below; any other non-2xx
            // code ends here without a check.
            if (code != 401) {
                AuthState.authenticated.value = false
                AuthState.streamOk.value = false
                DebugLog.log("auth", "refresh unavailable (code $code), keeping session")
                return
            }
        }

        val valid = ApiClient.checkSession()
        AuthState.authenticated.value = false
        AuthState.streamOk.value = false

        // Only an explicit false prompts sign-in. Any other result is only logged, and a stream
        // 401 with a valid session gets its own log line.
        if (valid == false) {
            DebugLog.log("auth", "session not authenticated${if (fail) " (stream 401)" else ""} → sign in again")
            withContext(Dispatchers.Main) { SignInPromptJob(context, config)() }
        } else {
            if (fail && valid == true) {
                DebugLog.log("auth", "stream 401 while session is valid")
                return
            }
            DebugLog.log("auth", "401 ignored, session check: $valid")
        }
    }
}
