package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A sign-in panel's web view: kind 0 signs in to Spotify (SpotifyWebClient hands the token to the
 * `(token, expiresAt)` callback in [callback] once, [attached] marking it sent); kind 1 is YouTube's
 * sign-in page, whose cookie FlagPoller looks for. [loading] (the panel's progress bar) is on while a page loads.
 */
class PanelViewFactory(
    private val loading: MutableState<*>,
    private val attached: AtomicBoolean,
    private val callback: MutableState<*>,
    private val kind: Int,
) : e4.c_2 {
    @SuppressLint("SetJavaScriptEnabled")
    override fun a(p1: Any?): Any? {
        val view = WebView(p1 as Context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        @Suppress("UNCHECKED_CAST")
        if (kind == 0) {
            view.webViewClient = SpotifyWebClient(attached, HashSet<String>(), view, callback, loading, f4.q_2())
            view.loadUrl("https://accounts.spotify.com/login?continue=https%3A%2F%2Fopen.spotify.com%2F")
            return view
        }
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                (loading as MutableState<Any?>).value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                (loading as MutableState<Any?>).value = false
            }
        }
        view.loadUrl("https://accounts.google.com/ServiceLogin?service=youtube&continue=https%3A%2F%2Fwww.youtube.com%2F")
        return view
    }
}
