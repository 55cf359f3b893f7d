/*
 * Acts as one of two lambdas chosen by kind: kind 0 applies a scale and a translation held in
 * three Compose states to a graphics layer, and any other kind builds a WebView for a token login.
 * The states are read on every call, so each invocation uses their latest values.
 */
package app.player;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AuthWebViewBuilder implements e4.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState scale;
    public final androidx.compose.runtime.MutableState translationX;
    public final androidx.compose.runtime.MutableState translationY;

    public AuthWebViewBuilder(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.kind = i;
        this.scale = mutableState;
        this.translationX = mutableState2;
        this.translationY = mutableState3;
    }

    @Override // e4.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                h0.GraphicsLayerScope graphicsLayerScope = new h0.GraphicsLayerScope((androidx.compose.ui.graphics.GraphicsLayerScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // One scale value drives both axes, so the layer always scales uniformly.
                graphicsLayerScope.setScaleX(((Number) this.scale.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) this.scale.getValue()).floatValue());
                graphicsLayerScope.setTranslationX(((Number) this.translationX.getValue()).floatValue());
                graphicsLayerScope.setTranslationY(((Number) this.translationY.getValue()).floatValue());
                return kotlin.Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
                WebView webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Cookie acceptance is set on the process-wide CookieManager, so it applies to
                // every WebView in the app, not only this one.
                CookieManager.getInstance().setAcceptCookie(true);
                // The client receives the same three states the lambda was built with, so anything
                // it writes lands in the caller's state.
                webView.setWebViewClient(new TokenWebViewClient(this.scale, this.translationX, this.translationY));
                // response_type=token requests the implicit grant, so the token comes back in the
                // redirect rather than through a code exchange.
                webView.loadUrl("https://oauth.yandex.ru/authorize?response_type=token&client_id=YOUR_CLIENT_ID&force_confirm=yes");
                return webView;
        }
    }
}
