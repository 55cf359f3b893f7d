/*
 * Watches a WebView that shows Spotify pages and captures at most one usable access token, which
 * it posts to tokenCallback through TokenDelivery. onPageStarted and onPageFinished drive
 * loadingState. Once onPageFinished sees the sp_dc cookie, it sets signInState.i and reloads
 * open.spotify.com with a desktop Chrome user agent. shouldInterceptRequest then takes a token by
 * one of two routes: it replays the page's token GET and parses the JSON reply, or it lifts the
 * bearer header from calls to the API hosts and checks it against /v1/me. tokenDelivered, shared
 * by both routes, permits only one delivery. Every other request returns null, so the WebView
 * loads it normally.
 */
package app.player;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.json.JsonNull;

public final class SpotifyWebClient extends WebViewClient {
    /**
     * WebView calls shouldInterceptRequest off the UI thread, so this flag is read there and
     * claimed with compareAndSet before any token is posted.
     */
    public final AtomicBoolean tokenDelivered;
    /**
     * Holds the bearer tokens already taken from API requests. Set.add returning false for a
     * repeat makes each token reach /v1/me at most once.
     */
    public final Set seenTokens;
    public final WebView webView;
    public final androidx.compose.runtime.MutableState tokenCallback;
    public final androidx.compose.runtime.MutableState loadingState;
    /**
     * Its field i is set once the sp_dc check passes. From then on, later page finishes skip the
     * check and the reload.
     */
    public final f4.q_2 signInState;

    public SpotifyWebClient(AtomicBoolean tokenDelivered, Set seenTokens, WebView webView, androidx.compose.runtime.MutableState tokenCallback, androidx.compose.runtime.MutableState loadingState, f4.q_2 signInState) {
        super();
        this.tokenDelivered = tokenDelivered;
        this.seenTokens = seenTokens;
        this.webView = webView;
        this.tokenCallback = tokenCallback;
        this.loadingState = loadingState;
        this.signInState = signInState;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        boolean signedIn = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Boolean loading = Boolean.FALSE;
        androidx.compose.runtime.MutableState loadingState = this.loadingState;
        // Loading is cleared on every finish. The redirect below sets it true again, so the
        // indicator stays on through the reload of the web player.
        loadingState.setValue(loading);
        f4.q_2 signInState = this.signInState;
        // The cookie check runs only until it succeeds once or until a token has been delivered.
        if (!signInState.i && !this.tokenDelivered.get()) {
            kotlin.Lazy client = SpotifyHttp.client;
            Object result;
            try {
                // Signed in once the sp_dc session cookie is present.
                String cookie = CookieManager.getInstance().getCookie("https://open.spotify.com");
                // A missing cookie string becomes "", so the check runs on an empty list of
                // candidates and signedIn stays false.
                List list = n4.m_2.C0(cookie == null ? "" : cookie, new char[]{';'}, 6);
                l1: {
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break l1;
                            }
                        } while (!n4.t_2.g0(n4.m_2.M0((String) iterator.next()).toString(), "sp_dc=", false));
                        signedIn = true;
                    }
                }
                result = signedIn;
            } catch (Throwable e1) {
                // Any error while reading cookies becomes a Failure, which the test below treats
                // as not signed in.
                result = R3.a_2.b(e1);
            }
            Boolean falseValue = Boolean.FALSE;
            if ((Boolean) (result instanceof kotlin.Result.Failure ? falseValue : result)) {
                signInState.i = true;
                loadingState.setValue(Boolean.TRUE);
                AppLog.log("import", "spotify signed in, opening web player for the token");
                // The user agent is replaced before loadUrl, so the web player request already
                // carries the desktop string.
                view.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/138.0.0.0 Safari/537.36");
                view.loadUrl("https://open.spotify.com/");
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Boolean loading = Boolean.TRUE;
        // Set for every navigation, including the reload triggered in onPageFinished.
        loadingState.setValue(loading);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        AtomicBoolean tokenDelivered = this.tokenDelivered;
        // Once a token has been delivered, every request falls through to the final return null
        // and loads untouched.
        if (!tokenDelivered.get()) {
            String url = request.getUrl().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            // Only GET requests to open.spotify.com are replayed. Other requests skip to the
            // API-host check below.
            boolean isGet = kotlin.jvm.internal.Intrinsics.areEqual(request.getMethod(), "GET");
            androidx.compose.runtime.MutableState tokenCallback = this.tokenCallback;
            View webView = this.webView;
            if (isGet) {
                kotlin.Lazy client = SpotifyHttp.client;
                if (n4.t_2.g0(url, "https://open.spotify.com/", false)) {
                    // The path is derived from the URL, using the host prefix and '?' as the
                    // arguments to the n4.m_2 helpers. It is then tested against the two token
                    // endpoints.
                    String path = n4.m_2.I0(n4.m_2.z0(url, "https://open.spotify.com"), '?');
                    if (n4.t_2.g0(path, "/api/token", false) || n4.t_2.g0(path, "/get_access_token", false)) {
                        // Replay the token request so its JSON body can be read, then hand it back to the page.
                        Object result;
                        l1: {
                            Throwable e;
                            l2: {
                                H4.J_2 response;
                                try {
                                    String requestUrl = request.getUrl().toString();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
                                    H2.o_2 requestBuilder = new H2.o_2();
                                    requestBuilder.x(requestUrl);
                                    Map<String, String> requestHeaders = request.getRequestHeaders();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestHeaders, "getRequestHeaders(...)");
                                    for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        // Page headers are copied except cookie and
                                        // accept-encoding, whose names are tested with n4.t_2.Y.
                                        // The Cookie header is then set from CookieManager for
                                        // this URL.
                                        if (!n4.t_2.Y(key, "cookie") && !n4.t_2.Y(key, "accept-encoding")) {
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                                            requestBuilder.r(key, value);
                                        }
                                    }
                                    String cookie = CookieManager.getInstance().getCookie(requestUrl);
                                    if (cookie != null) {
                                        requestBuilder.r("Cookie", cookie);
                                    }
                                    // The replay runs synchronously on the WebView's request
                                    // thread. The response is closed below only after its bytes
                                    // have been turned into a WebResourceResponse.
                                    response = ((H4.C_2) SpotifyHttp.client.getValue()).b(requestBuilder.j()).f();
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                try {
                                    H4.L_2 body = response.o;
                                    // A null body gives an empty array. The same bytes feed both
                                    // the JSON parse and the stream handed back to the page.
                                    byte[] bs = body != null ? body.b() : new byte[0];
                                    Object asset;
                                    try {
                                        E4.c_2 json = SpotifyHttp.json;
                                        Charset utf8 = n4.a_2.a;
                                        kotlinx.serialization.json.JsonObject root = E4.j_2.d(json.d(new String(bs, utf8)));
                                        kotlinx.serialization.json.JsonElement accessTokenElement = (kotlinx.serialization.json.JsonElement) root.get("accessToken");
                                        kotlinx.serialization.json.JsonPrimitive accessTokenPrimitive;
                                        String token;
                                        // A missing or JSON-null accessToken leaves token null, so
                                        // no AssetInfo is built.
                                        if (accessTokenElement != null && !((accessTokenPrimitive = E4.j_2.e(accessTokenElement)) instanceof JsonNull)) {
                                            token = accessTokenPrimitive.getContent();
                                        } else {
                                            token = null;
                                        }
                                        kotlinx.serialization.json.JsonElement expirationElement = (kotlinx.serialization.json.JsonElement) root.get("accessTokenExpirationTimestampMs");
                                        long expiresAt;
                                        if (expirationElement != null) {
                                            kotlinx.serialization.json.JsonPrimitive expirationPrimitive = E4.j_2.e(expirationElement);
                                            Long parsed = null;
                                            try {
                                                parsed = E4.j_2.f(expirationPrimitive);
                                            } catch (NumberFormatException ignored) {
                                            }
                                            // If the field is absent, E4.j_2.f yields null, or
                                            // E4.j_2.f throws NumberFormatException, the expiry
                                            // becomes now plus 3,000,000 ms, which is 50 minutes.
                                            if (parsed != null) {
                                                expiresAt = parsed;
                                            } else {
                                                expiresAt = System.currentTimeMillis() + 3000000L;
                                            }
                                        } else {
                                            expiresAt = System.currentTimeMillis() + 3000000L;
                                        }
                                        kotlinx.serialization.json.JsonElement anonymousElement = (kotlinx.serialization.json.JsonElement) root.get("isAnonymous");
                                        Boolean parsedAnonymous;
                                        boolean anonymous;
                                        if (anonymousElement != null && (parsedAnonymous = E4.j_2.c(E4.j_2.e(anonymousElement))) != null) {
                                            anonymous = parsedAnonymous;
                                        } else {
                                            // When isAnonymous is absent or not a boolean, the
                                            // token counts as anonymous, and the check further
                                            // down never delivers it.
                                            anonymous = true;
                                        }
                                        if (token != null) {
                                            // Tokens of 20 characters or fewer are dropped. For
                                            // example, a 20-character token gives asset null,
                                            // while a 21-character one is kept.
                                            if (token.length() <= 20) {
                                                token = null;
                                            }
                                            if (token != null) {
                                                asset = new AssetInfo(expiresAt, token, anonymous);
                                            } else {
                                                asset = null;
                                            }
                                        } else {
                                            asset = null;
                                        }
                                    } catch (Throwable e1) {
                                        // A parse failure only leaves assetInfo null. The page
                                        // still receives the replayed response.
                                        asset = R3.a_2.b(e1);
                                    }
                                    AssetInfo assetInfo = (AssetInfo) (asset instanceof kotlin.Result.Failure ? null : asset);
                                    String contentType = H4.J_2.b(response, "content-type");
                                    String mimeType;
                                    // If there is no content-type header, the type passed to
                                    // WebResourceResponse falls back to application/json.
                                    if (contentType == null || (mimeType = n4.m_2.M0(n4.m_2.I0(contentType, ';')).toString()) == null) {
                                        mimeType = "application/json";
                                    }
                                    H4.u_2 headers = response.n;
                                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                                    // The case-insensitive TreeSet merges header names that differ
                                    // only in case, so each name appears once in the map.
                                    TreeSet sortedNames = new TreeSet<>(comparator);
                                    int size = headers.size();
                                    for (int i = 0; i < size; i++) {
                                        sortedNames.add(headers.d(i));
                                    }
                                    Set uniqueNames = Collections.unmodifiableSet(sortedNames);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uniqueNames, "unmodifiableSet(result)");
                                    Iterable iterable = (Iterable) uniqueNames;
                                    ArrayList list = new ArrayList<>();
                                    for (Object item : iterable) {
                                        Object candidate;
                                        Object kept = candidate = item;
                                        String headerName = (String) candidate;
                                        // These four headers are not passed to the page. Type and
                                        // encoding go to the WebResourceResponse constructor as
                                        // separate arguments.
                                        if (!n4.t_2.Y(headerName, "content-type") && !n4.t_2.Y(headerName, "content-length")
                                                && !n4.t_2.Y(headerName, "content-encoding") && !n4.t_2.Y(headerName, "set-cookie")) {
                                            list.add(kept);
                                        }
                                    }
                                    int i = S3.B_2.U(S3.o_2.k0(list, 10));
                                    // The map capacity never drops below 16, even for an empty
                                    // list.
                                    int capacity = i < 16 ? 16 : i;
                                    Map map = new LinkedHashMap<>(capacity);
                                    for (Object item : list) {
                                        Object candidate;
                                        Object kept = candidate = item;
                                        // Only the value returned by H4.J_2.b is kept for each
                                        // name. A null value is stored as "".
                                        String headerValue = H4.J_2.b(response, (String) candidate);
                                        if (headerValue == null) {
                                            headerValue = "";
                                        }
                                        map.put(kept, headerValue);
                                    }
                                    int statusCode = response.l;
                                    String reason = response.k;
                                    // A blank reason is replaced with "OK", because the
                                    // WebResourceResponse constructor rejects an empty reason
                                    // phrase.
                                    String reasonPhrase = n4.m_2.t0(reason) ? "OK" : reason;
                                    ByteArrayInputStream stream = new ByteArrayInputStream(bs);
                                    // The charset is always given as utf-8, whatever the server
                                    // sent.
                                    WebResourceResponse webResponse = new WebResourceResponse(mimeType, "utf-8", statusCode, reasonPhrase, map, stream);
                                    result = new R3.i_2(webResponse, assetInfo);
                                } catch (Throwable e1) {
                                    try {
                                        throw e1;
                                    } catch (Throwable e2) {
                                        try {
                                            // The response and the error go to P2.a_2.k, and the
                                            // error then ends up in e. The replay therefore yields
                                            // a Failure and the method returns null.
                                            P2.a_2.k(response, e1);
                                            throw e2;
                                        } catch (Throwable e3) {
                                            e = e3;
                                            break l2;
                                        }
                                    }
                                }
                                try {
                                    // If close throws, the finished response is discarded as well,
                                    // and the WebView makes the original request itself.
                                    response.close();
                                    break l1;
                                } catch (Throwable e1) {
                                    e = e1;
                                }
                            }
                            result = R3.a_2.b(e);
                        }
                        R3.i_2 item = (R3.i_2) (result instanceof kotlin.Result.Failure ? null : result);
                        // When the replay fails, returning null lets the WebView perform the
                        // original request, so no token comes from that attempt.
                        if (item == null) {
                            return null;
                        }
                        WebResourceResponse webResponse = (WebResourceResponse) item.i;
                        AssetInfo asset = (AssetInfo) item.j;
                        // Only a token marked non-anonymous is delivered. Anonymous or unusable
                        // tokens still return the replayed response to the page.
                        if (asset != null && !asset.anonymous) {
                            String token = asset.token;
                            // If another request thread already claimed the flag, this token is
                            // not posted, but the page still gets its response.
                            if (tokenDelivered.compareAndSet(false, true)) {
                                AppLog.log("import", "spotify token received");
                                long expiresAt = asset.expiresAt;
                                // View.post runs TokenDelivery on the UI thread, where
                                // tokenCallback, a Compose MutableState, is handled.
                                webView.post(new TokenDelivery(token, expiresAt, tokenCallback));
                            }
                        }
                        return webResponse;
                    }
                }
            }
            String host = request.getUrl().getHost();
            if (host == null) {
                host = "";
            }
            // The host must equal one of the two names exactly. Every other host passes through
            // unchanged.
            if (!host.equals("api.spotify.com") && !host.equals("api-partner.spotify.com")) {
                return null;
            }
            // Take the bearer token from API calls and check it against /v1/me before using it.
            Iterator iterator = ((Iterable) request.getRequestHeaders().entrySet()).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!n4.t_2.Y((String) ((Map.Entry) found).getKey(), "authorization"));
            Map.Entry entry = (Map.Entry) found;
            String value;
            if (entry != null) {
                value = (String) entry.getValue();
            } else {
                value = null;
            }
            String bearerToken;
            if (value != null) {
                // A value without the "Bearer " prefix counts as having no token.
                if (!n4.t_2.g0(value, "Bearer ", false)) {
                    value = null;
                }
                if (value != null) {
                    bearerToken = n4.m_2.M0(n4.m_2.z0(value, "Bearer ")).toString();
                } else {
                    bearerToken = null;
                }
            } else {
                bearerToken = null;
            }
            // A token is rejected if it is missing, 20 characters or shorter, or already in
            // seenTokens. A token that failed verification once is therefore never tried again.
            if (bearerToken == null || bearerToken.length() <= 20 || !this.seenTokens.add(bearerToken)) {
                return null;
            }
            kotlin.Lazy client = SpotifyHttp.client;
            Object checkResult;
            l4: {
                Throwable e;
                l5: {
                    H4.J_2 response;
                    try {
                        H2.o_2 requestBuilder = new H2.o_2();
                        // The check sends only the Authorization header, not the page's other
                        // headers or cookies.
                        requestBuilder.x("https://api.spotify.com/v1/me");
                        requestBuilder.r("Authorization", "Bearer ".concat(bearerToken));
                        H4.E_2 meRequest = requestBuilder.j();
                        response = ((H4.C_2) SpotifyHttp.client.getValue()).b(meRequest).f();
                    } catch (Throwable e1) {
                        e = e1;
                        break l5;
                    }
                    boolean ok;
                    try {
                        // The result of response.e() is taken before close. If either call throws,
                        // the result is a Failure, which counts as false.
                        ok = response.e();
                    } catch (Throwable e2) {
                        try {
                            throw e2;
                        } catch (Throwable e3) {
                            try {
                                P2.a_2.k(response, e2);
                                throw e3;
                            } catch (Throwable e4) {
                                e = e4;
                                break l5;
                            }
                        }
                    }
                    try {
                        response.close();
                        checkResult = ok;
                        break l4;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
                checkResult = R3.a_2.b(e);
            }
            Boolean falseValue = Boolean.FALSE;
            if ((Boolean) (checkResult instanceof kotlin.Result.Failure ? falseValue : checkResult)) {
                // API requests carry no expiry, so a verified token is given now plus 3,000,000
                // ms, which is 50 minutes.
                long expiresAt = System.currentTimeMillis() + 3000000L;
                if (!tokenDelivered.compareAndSet(false, true)) {
                    return null;
                }
                AppLog.log("import", "spotify token received");
                webView.post(new TokenDelivery(bearerToken, expiresAt, tokenCallback));
                // This route never substitutes a response. The page's own API request always goes
                // ahead unchanged.
                return null;
            }
        }
        return null;
    }
}
