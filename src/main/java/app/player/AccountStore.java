/*
 * Keeps one account profile per platform (a name and an optional avatar URL) in Compose mutable
 * states and mirrors each one into SharedPreferences under "<key>_name" and "<key>_avatar". It
 * also offers a JSON-over-HTTP helper that sends an authorization header. prefs must be assigned
 * before loadProfile can find anything; while it is null, loads return null and saves update only
 * the in-memory state. isValidClientId checks a candidate ID against a 32-hex-digit pattern and
 * against rejectedClientId, which SpotifyTokenFetcher fills in when the token endpoint answers
 * invalid_client.
 */
package app.player;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import app.json.JsonCodec;
import app.json.JsonLambda;
import app.json.JsonProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import core.ResultKt;
import factory.Lazies;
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
import runtime.ComposeRuntime;
import androidx.compose.runtime.MutableState;
import kotlin.text.Regex;
import text.StringsKt;

public final class AccountStore {
    /**
     * Null until assigned from outside; every read and write below checks for null rather than
     * failing.
     */
    public static SharedPreferences prefs;

    public static final JsonCodec json = Lazies.create(new JsonLambda(25));

    // Per-platform profile store: name + optional avatar URL, mirrored into
    // SharedPreferences.
    public static final MutableState spotifyProfile = ComposeRuntime.mutableStateOf(null);
    public static final MutableState youtubeProfile = ComposeRuntime.mutableStateOf(null);
    public static final MutableState youtubeMusicProfile = ComposeRuntime.mutableStateOf(null);
    public static final MutableState soundCloudProfile = ComposeRuntime.mutableStateOf(null);

    // The Spotify client ID Spotify most recently rejected, persisted as
    // "sp_rejected". Empty when no rejection has been seen.
    public static final MutableState rejectedClientId = ComposeRuntime.mutableStateOf("");

    // The same states under the names App and the sign-in code use.
    public static final MutableState spAccount = spotifyProfile;
    public static final MutableState ytAccount = youtubeProfile;
    public static final MutableState ymAccount = youtubeMusicProfile;
    public static final MutableState scAccount = soundCloudProfile;
    public static final MutableState spRejected = rejectedClientId;

    /**
     * Same as loadProfile, under the shorter name the sign-in code uses.
     */
    public static ExtAccount load(String key) {
        return loadProfile(key);
    }

    /**
     * Same as saveProfile, including writing to preferences.
     */
    public static void put(String key, ExtAccount account) {
        saveProfile(key, account);
    }

    /**
     * Built on first use and shared by every fetchJson call.
     */
    public static final Lazy httpClient = ResultKt.lazy(new JsonProvider(20));
    /**
     * Whole-string match of exactly 32 hex digits in either case: 32 characters drawn from 0-9 and
     * a-f passes, while 31 characters or any "g" fails.
     */
    public static final Regex clientIdPattern = new Regex("^[0-9a-fA-F]{32}$");

    /**
     * Returns null for 401 or 403 and throws IOException("HTTP <code>") for any other unsuccessful
     * status. Otherwise it parses the body, returning null when the JSON is valid but not an
     * object, such as an array.
     */
    public static JsonObject fetchJson(String url, String authHeader, Map extraHeaders) throws IOException {
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        builder.addHeader("Authorization", authHeader);
        builder.addHeader("Accept", "application/json");
        // Keys and values must be Strings, or the casts throw before any request is sent.
        for (Map.Entry entry : (Set<Map.Entry>) extraHeaders.entrySet()) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = builder.build();
        Response response = ((HttpClient) httpClient.getValue()).newCall(request).execute();
        int code = response.code;
        // Authorization failures skip the body entirely and just close the response.
        if (code != 401 && code != 403) {
            JsonObject result;
            try {
                if (!response.isSuccessful()) throw new IOException("HTTP " + code);
                ResponseBody body = response.body;
                // A missing body is parsed as an empty string rather than skipped.
                String content = body != null ? body.string() : null;
                JsonElement element = json.parseToJsonElement(content == null ? "" : content);
                result = element instanceof JsonObject ? (JsonObject) element : null;
            } catch (Throwable th) {
                // Close the response while keeping the original failure.
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(response, th);
                }
            }
            // The normal path closes here; any exception path closes in the finally above instead.
            response.close();
            return result;
        }
        response.close();
        return null;
    }

    /**
     * Returns the key's content only when it is a non-null, non-blank primitive. Objects, arrays,
     * JSON null, "" and "   " all give null. JsonNull is itself a primitive, which is why it is
     * filtered out explicitly.
     */
    public static final String getJsonString(JsonObject jsonObject, String str) {
        JsonPrimitive primitive;
        Object value = jsonObject.get(str);
        if (value instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) value;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            String content = primitive instanceof JsonNull ? null : primitive.getContent();
            if (content != null && !StringsKt.isBlank(content)) {
                return content;
            }
        }
        return null;
    }

    /**
     * A missing or blank name means no account, even if an avatar is still stored. The avatar may
     * come back null.
     */
    public static ExtAccount loadProfile(String key) {
        if (prefs == null) return null;
        String string = prefs.getString(key.concat("_name"), null);
        if (string == null || StringsKt.isBlank(string)) return null;
        return new ExtAccount(string, prefs != null ? prefs.getString(key.concat("_avatar"), null) : null);
    }

    /**
     * Both the pattern check and the rejection check use the trimmed ID, so surrounding spaces
     * neither break a valid ID nor let a rejected one through.
     */
    public static boolean isValidClientId(String id) {
        String v = StringsKt.trim(id).toString();
        return clientIdPattern.matches(v) && !Intrinsics.areEqual(StringsKt.trim(id).toString(), (String) rejectedClientId.getValue());
    }

    public static void saveProfile(String str, ExtAccount extAccount) {
        // Unknown keys update no state but are still written to preferences below.
        switch (str) {
            case "sp":
                spotifyProfile.setValue(extAccount);
                break;
            case "yt":
                youtubeProfile.setValue(extAccount);
                break;
            case "ym":
                youtubeMusicProfile.setValue(extAccount);
                break;
            case "sc":
                soundCloudProfile.setValue(extAccount);
                break;
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                // With a null account both keys get null, which for SharedPreferences removes
                // them, so a later loadProfile returns null.
                SharedPreferences.Editor putString = editorEdit.putString(str.concat("_name"), extAccount != null ? extAccount.name : null);
                if (putString != null) {
                    SharedPreferences.Editor putString2 = putString.putString(str.concat("_avatar"), extAccount != null ? extAccount.avatar : null);
                    if (putString2 != null) {
                        // The in-memory state is already set above; apply persists asynchronously.
                        putString2.apply();
                    }
                }
            }
        }
    }
}
