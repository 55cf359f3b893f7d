/*
 * Creates a device link on the IO dispatcher, renders its QR bitmap on the Default dispatcher and
 * publishes it through qrBitmapLive. It then polls the link status every two seconds for up to
 * five minutes. The showDialog flag picks what happens on a claim: when false the returned token
 * starts a session, and when true a toast confirms the device instead. messageLive carries error
 * text, and on failure, expiry or timeout the bitmap is cleared so a stale code is no longer
 * shown.
 */
package app.player

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.albevel.android.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Creates a device link, shows its QR bitmap and polls the link status until it is claimed, fails, expires or times out.
 */
class QrLinkCoroutine(
    private val showDialog: Boolean,
    private val context: Context,
    private val onLinked: () -> Unit,
    private val qrBitmapLive: MutableState<Bitmap?>,
    private val messageLive: MutableState<String?>,
) {
    suspend fun run() {
        // Both states are cleared first so a rerun does not show the previous code or error.
        qrBitmapLive.value = null
        messageLive.value = null
        val link =
            try {
                withContext(Dispatchers.IO) {
                    ApiClient.createLink(showDialog = showDialog)
                }
            } catch (ex: Throwable) {
                // Only the first 80 characters of the exception message are logged.
                Logger.log("qr", "link create failed: ${ex.message?.take(80)}")
                messageLive.value = context.getString(R.string.error_login_failed)
                return
            }
        val bitmap =
            withContext(Dispatchers.Default) {
                QrCodeFactory.create(link, showDialog = showDialog)
            }
        qrBitmapLive.value = bitmap
        val deadline = System.currentTimeMillis() + 300_000L
        while (System.currentTimeMillis() < deadline) {
            delay(2000L)
            val status =
                try {
                    withContext(Dispatchers.IO) {
                        ApiClient.linkStatus(link.id)
                    }
                } catch (_: Throwable) {
                    // A failed status request is skipped and retried on the next poll until the
                    // deadline.
                    continue
                }
            when (status.state) {
                "claimed" -> {
                    Logger.log("qr", "link claimed (${status.claimedBy})")
                    if (!showDialog) {
                        val token = status.token
                        // A claim without a token still calls onLinked, just without starting a
                        // session.
                        if (token != null) {
                            SessionManager.startSession(context, token)
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.success_device_enabled), Toast.LENGTH_LONG).show()
                    }
                    onLinked()
                    return
                }
                "failed", "expired" -> {
                    messageLive.value = context.getString(R.string.error_link_expired)
                    qrBitmapLive.value = null
                    return
                }
            }
        }
        messageLive.value = context.getString(R.string.error_link_expired)
        qrBitmapLive.value = null
    }
}
