/*
 * Requests a token from the Spotify accounts endpoint and stores it through NetworkUtils. The
 * access token is saved with an absolute expiry time, along with any refresh token. Every failure
 * (HTTP error, parse error, missing token) results in false rather than an exception. An
 * invalid_client answer records the trimmed client ID as rejected in AccountStore, so
 * isValidClientId refuses it afterwards. getOrFetchToken returns a stored access token or runs
 * TokenFetchLambda on the IO dispatcher.
 */
package app.player;

import android.content.SharedPreferences;

import java.security.SecureRandom;

import app.json.JsonCodec;
import app.json.JsonHelper;
import kotlin.Lazy;
import core.ResultKt;
import core.ResultUtils;
import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;
import decoding.InvalidStateException;
import factory.Lazies;
import http.Headers;
import http.HttpClient;
import http.Request;
import http.Response;
import http.ResponseBody;
import io.Closeables;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import network.RequestBuilder;
import androidx.compose.runtime.MutableState;
import suspending.CoroutineBase;
import text.StringsKt;

public final class SpotifyTokenFetcher {
    public static final JsonCodec json = Lazies.create(new app.json.JsonLambda(25));
    public static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Built on first use and shared by every token request.
     */
    public static final Lazy httpClient = ResultKt.lazy(new StepAction(4));

    public static final boolean requestSpotifyToken(Headers headers) {
        Object objCreateFailure;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://accounts.spotify.com/api/token");
            builder.post(headers);
            Request request = builder.build();
            Response response = ((HttpClient) httpClient.getValue()).newCall(request).execute();
            boolean received;
            try {
                ResponseBody body = response.body;
                String content = body != null ? body.string() : null;
                // A missing body becomes "", so the log line and the invalid_client check still
                // work.
                if (content == null) content = "";
                received = false;
                if (!response.isSuccessful()) {
                    // Only the first 120 characters of the body are logged.
                    DebugLog.log("import", "spotify token HTTP " + response.code + ": " + StringsKt.take(content, 120));
                    // Case-sensitive substring test on the raw body.
                    if (StringsKt.contains(content, "invalid_client", false)) {
                        String clientId = NetworkUtils.getClientId();
                        String trimmedId = StringsKt.trim(clientId).toString();
                        MutableState mutableState2 = AccountStore.rejectedClientId;
                        // Updates both the in-memory state and the "sp_rejected" preference; the
                        // preference write is skipped while prefs is null.
                        mutableState2.setValue(trimmedId);
                        SharedPreferences sharedPreferences2 = AccountStore.prefs;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
                            if (editorEdit != null) {
                                SharedPreferences.Editor editorPutString = editorEdit.putString("sp_rejected", (String) mutableState2.getValue());
                                if (editorPutString != null) editorPutString.apply();
                            }
                        }
                    }
                } else {
                    // Any exception while parsing or reading fields reaches the outer catch and
                    // yields false.
                    JsonObject obj = JsonHelper.asObject(json.parseToJsonElement(content));
                    JsonElement jsonElement = (JsonElement) obj.get("access_token");
                    // A missing or null access_token leaves received false without a success log.
                    if (jsonElement != null) {
                        JsonPrimitive tokenPrimitive = JsonHelper.asPrimitive(jsonElement);
                        String accessToken = tokenPrimitive instanceof JsonNull ? null : tokenPrimitive.getContent();
                        if (accessToken != null) {
                            // Seconds; kept at 3600 when expires_in is absent or cannot be read as
                            // a long.
                            long expiresIn = 3600;
                            JsonElement expiresElement = (JsonElement) obj.get("expires_in");
                            if (expiresElement != null) {
                                Long tmp = null;
                                JsonPrimitive prim = JsonHelper.asPrimitive(expiresElement);
                                try { tmp = JsonHelper.toLong(prim); } catch (InvalidStateException ignored) { }
                                if (tmp != null) expiresIn = tmp;
                            }

                            JsonElement refreshElement = (JsonElement) obj.get("refresh_token");
                            if (refreshElement != null) {
                                JsonPrimitive refreshPrimitive = JsonHelper.asPrimitive(refreshElement);
                                String refreshToken = refreshPrimitive instanceof JsonNull ? null : refreshPrimitive.getContent();
                                if (refreshToken != null) {
                                    // Saved before the access token, and only when present.
                                    NetworkUtils.saveRefreshToken(refreshToken);
                                }
                            }
                            // Absolute expiry in milliseconds: with expires_in 3600 and a clock of
                            // 1,000,000 ms, it stores 4,600,000.
                            NetworkUtils.saveAccessToken((expiresIn * 1000) + System.currentTimeMillis(), accessToken);

                            String scope = null;
                            StringBuilder sb = new StringBuilder();
                            sb.append("spotify token received (");
                            JsonElement scopeElement = (JsonElement) obj.get("scope");
                            if (scopeElement != null) {
                                JsonPrimitive primitive = JsonHelper.asPrimitive(scopeElement);
                                String scopeValue = primitive instanceof JsonNull ? null : primitive.getContent();
                                if (scopeValue == null) scopeValue = "no scope";
                                scope = scopeValue;
                            }
                            // A missing or JSON-null scope is logged as "(no scope)".
                            if (scope == null) scope = "no scope";
                            sb.append(scope);
                            sb.append(")");
                            DebugLog.log("import", sb.toString());
                            received = true;
                        }
                    }
                }
            } catch (Throwable th) {
                // Close the response while keeping the original failure.
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(response, th);
                }
            }
            // Reached for both successful and unsuccessful statuses; only thrown exceptions close
            // in the finally above.
            response.close();
            objCreateFailure = received;
        } catch (Throwable th) {
            // Failures while building or executing the request are caught here too.
            objCreateFailure = ResultKt.createFailure(th);
        }
        Throwable thExceptionOrNull = ResultUtils.exceptionOrNull(objCreateFailure);
        if (thExceptionOrNull != null) {
            // Only the exception's simple class name is logged, never its message.
            DebugLog.log("import", "spotify token failed: ".concat(thExceptionOrNull.getClass().getSimpleName()));
            objCreateFailure = Boolean.FALSE;
        }
        return (Boolean) objCreateFailure;
    }

    /**
     * Returns the stored access token if there is one. Otherwise it returns whatever withContext
     * yields for TokenFetchLambda on the IO dispatcher, which may be the suspension marker instead
     * of a String.
     */
    public static Object getOrFetchToken(kotlin.coroutines.Continuation coroutineBase) {
        String accessToken = NetworkUtils.getAccessToken();
        return accessToken != null ? accessToken : CoroutineBuilders.withContext(DispatcherHolder.io, new TokenFetchLambda(2, null), coroutineBase);
    }
}
