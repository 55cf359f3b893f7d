package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

/** A sign-in panel's web view (kinds 0 and 1): [loading] shows while a page loads; [attached] marks the view made. */
class PanelViewFactory(
    private val loading: MutableState<Boolean>,
    private val attached: AtomicBoolean,
    @Suppress("UNUSED_PARAMETER") state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : e4.c_2 {
    @SuppressLint("SetJavaScriptEnabled")
    override fun a(p1: Any?): Any? {
        val view = WebView(p1 as Context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
            }
        }
        attached.set(true)
        return view
    }
}
