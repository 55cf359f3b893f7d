/*
 * Starts a login through ApiClient and shows the returned user code. It then polls the status
 * endpoint every two seconds for up to five minutes, and starts a session when the login
 * completes. The UI reads the shared loading and statusMessage states, which are written through
 * their setters. loading also makes a second call return early while a login is running, and the
 * finally block resets it on every exit path.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.LoginStatus
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Login flow: starts a login, then polls its status until it completes, fails or times out.
 * [loading] and [statusMessage] hold the state shown by the UI.
 */
object LoginManager {
    val loading: MutableState<Boolean> = mutableStateOf(false)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    val statusMessage: MutableState<String?> = mutableStateOf(null)

    fun setStatusMessage(value: String?) {
        statusMessage.value = value
    }

    /**
     * Returns without doing anything when a login is already in progress.
     */
    suspend fun login(context: Context) {
        if (loading.value) {
            return
        }
        setLoading(true)
        setStatusMessage(null)
        try {
            val link = ApiClient.login()
            val userCode = link.userCode
            val loginId = link.id
            TrackMapper.showCode(context, userCode)
            setStatusMessage(context.getString(R.string.disclaimer_text))
            // The deadline is 300,000 ms, or five minutes. With a 2 s delay before each request,
            // that allows at most about 150 polls.
            val deadline = System.currentTimeMillis() + 300_000L
            while (System.currentTimeMillis() < deadline) {
                delay(2000L)
                val status =
                    try {
                        ApiClient.getJson(
                            ApiClient.baseUrl() + "/auth/login/status?id=" + URLEncoder.encode(loginId, "UTF-8"),
                            LoginStatus.serializer(),
                            true,
                        )
                    } catch (_: Throwable) {
                        // A failed status request is retried on the next poll
                        continue
                    }
                // A "completed" state without a token, or any state not listed here, keeps polling
                // until the deadline.
                when (status.state) {
                    "completed" -> {
                        val t = status.token
                        if (t != null) {
                            SessionManager.startSession(context, t)
                            setStatusMessage(null)
                            return
                        }
                    }
                    "expired", "failed" -> {
                        val error = status.error
                        // Appends ": error" only when the server supplied one; for example, a
                        // failed state with error "denied" shows the failure text followed by ":
                        // denied".
                        setStatusMessage(context.getString(R.string.error_login_failed) + (if (error != null) ": $error" else ""))
                        return
                    }
                }
            }
            setStatusMessage(context.getString(R.string.error_login_timeout))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message
            // Any other failure, such as the initial login call throwing, shows the connection
            // error with the exception message on a new line, or an empty second line when there
            // is no message.
            setStatusMessage(context.getString(R.string.error_connection) + "\n" + (message ?: ""))
        } finally {
            setLoading(false)
        }
    }
}
