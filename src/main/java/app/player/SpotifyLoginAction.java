/*
 * Handles two login actions chosen by kind. Kind 0, when its flag is set and a client id is
 * stored, starts a PKCE authorization-code login in the browser and returns. In every other case,
 * including a failed browser launch, it sets the state to "login". Kind 1 resets the state to
 * false and passes the negated flag to its callback.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class SpotifyLoginAction implements e4.Function0 {
    public final Object callback;
    /**
     * Kind 0 starts the browser login only when this is true; kind 1 sends its negation to the
     * callback.
     */
    public final boolean isLoggedIn;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    @Override // e4.Function0
    public final Object invoke() {
        Object createFailure2;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        try {
            Object obj = this.callback;
            boolean z = this.isLoggedIn;
            androidx.compose.runtime.MutableState mutableState = this.state;
            // Becomes 1 only after a successful launch, and decides whether the "login" fallback
            // below runs.
            int i = 0;
            switch (this.kind) {
                case 0:
                    if (z) {
                        Context context = (Context) obj;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        String obj2 = n4.StringsKt.trim(AppStorage.getClientId()).toString();
                        // A blank client id after trimming goes straight to the fallback.
                        if (obj2.length() != 0) {
                            // PKCE verifier and state
                            byte[] bArr = new byte[64];
                            SecureRandom secureRandom = SoundCloudAccount.secureRandom;
                            secureRandom.nextBytes(bArr);
                            // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so 64 random
                            // bytes become an 86-character verifier.
                            String encodeToString = Base64.encodeToString(bArr, 11);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
                            byte[] bArr2 = new byte[16];
                            secureRandom.nextBytes(bArr2);
                            // The same encoding turns 16 bytes into a 22-character state value.
                            String encodeToString2 = Base64.encodeToString(bArr2, 11);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodeToString2, "encodeToString(...)");
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            Charset charset = StandardCharsets.UTF_8;
                            byte[] bytes = encodeToString.getBytes(charset);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            byte[] digest = messageDigest.digest(bytes);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                            // The challenge is the unpadded URL-safe Base64 form of the SHA-256 of
                            // the verifier, as the S256 method requires.
                            String encodeToString3 = Base64.encodeToString(digest, 11);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodeToString3, "encodeToString(...)");
                            // Verifier and state are stored before the launch, and a later launch
                            // failure leaves them in place.
                            AppStorage.saveAuthState(encodeToString, encodeToString2);
                            Uri uri = Uri.parse("https://accounts.spotify.com/authorize").buildUpon()
                                    .appendQueryParameter("client_id", obj2).appendQueryParameter("response_type", "code")
                                    .appendQueryParameter("redirect_uri", context.getPackageName() + "://spotify-auth")
                                    .appendQueryParameter("code_challenge_method", "S256")
                                    .appendQueryParameter("code_challenge", encodeToString3)
                                    .appendQueryParameter("scope",
                                    "user-library-read playlist-read-private playlist-read-collaborative")
                                    .appendQueryParameter("state", encodeToString2).build();
                            // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the launch work
                            // from a context that is not an Activity.
                            Intent addFlags = new Intent("android.intent.action.VIEW", uri).addCategory("android.intent.category.BROWSABLE").addFlags(268435456);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");
                            try {
                                context.startActivity(addFlags);
                                createFailure2 = unit;
                            } catch (Throwable th) {
                                // A launch error, such as having no app to open the URI, is
                                // captured rather than thrown and leads to the "login" fallback.
                                createFailure2 = R3.ResultKt.createFailure(th);
                            }
                            if (!(createFailure2 instanceof kotlin.Result.Failure)) {
                                i = 1;
                            }
                        }
                        if (i != 0) {
                            return unit;
                        }
                    }
                    mutableState.setValue("login");
                    return unit;
                default:
                    // The state is cleared before the callback is told the negated flag.
                    FlowOps.setBoolState(mutableState, false);
                    Boolean valueOf = Boolean.valueOf(!z);
                    ((e4.Function1) obj).invoke(valueOf);
                    return unit;
            }
        } catch (Throwable th3) {
            // Rethrows anything from either branch unchanged, including checked exceptions.
            throw sneakyThrow(th3);
        }
    }

    public SpotifyLoginAction(e4.Function1 function1, boolean z, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 1;
        this.callback = function1;
        this.isLoggedIn = z;
        this.state = mutableState;
    }

    public SpotifyLoginAction(boolean z, Context context, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 0;
        this.isLoggedIn = z;
        this.callback = context;
        this.state = mutableState;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
