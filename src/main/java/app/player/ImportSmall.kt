package app.player

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Yandex sign-in web view (AuthWebViewBuilder's): on the OAuth redirect whose fragment carries
 * access_token, the token goes to the callback in [onToken] (a `(String) -> Unit`); [loading] is on
 * while a page loads, [error] holds the last failure.
 */
class TokenWebViewClient(
    private val onToken: MutableState<*>,
    private val loading: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
        val t = url?.substringAfter('#', "")?.split('&')?.firstOrNull { it.startsWith("access_token=") }?.substringAfter('=')
        if (!t.isNullOrEmpty()) {
            view?.stopLoading()
            (onToken.value as e4.c_2).a(t)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        error.value = description
    }
}

/** Sends a browser user agent with every request of a client (web pages such as the embed pages). */
class RequestInterceptor(@Suppress("UNUSED_PARAMETER") kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val b = chain.request().newBuilder().header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Mobile Safari/537.36")
        return chain.proceed(b.build())
    }
}

/** A car scenario's device choice: an available device is added to or removed from [selection] (address to name). */
object DeviceActions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun perform(available: Boolean, selected: Boolean, device: PairedDevice, selection: MutableState<*>) {
        if (!available) return
        val s = selection as MutableState<Map<String, String>>
        s.value = if (selected) s.value - device.address else s.value + (device.address to device.name)
    }
}
