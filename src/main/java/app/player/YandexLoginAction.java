/*
 * Login button actions chosen by variant, sharing a context, a coroutine scope and four states.
 * Variant 0 either opens the OAuth authorize page or logs in with the token currently typed into
 * tokenState. Variant 1 hands everything to PlaylistUi.loginWithFlag with the flag set to true.
 */
package app.player;

import android.content.Context;

public final class YandexLoginAction implements e4.a_2 {
    public final int variant;
    public final Context context;
    public final androidx.compose.runtime.MutableState tokenState;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final androidx.compose.runtime.MutableState statusState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState browserOpenedState;

    public YandexLoginAction(Context context, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, int i) {
        this.variant = i;
        this.context = context;
        this.tokenState = mutableState;
        this.coroutineScope = coroutineScope;
        this.statusState = mutableState2;
        this.resultState = mutableState3;
        this.browserOpenedState = mutableState4;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.tokenState;
                // n4.m_2.t0 applied to the current token text decides the branch, and a true
                // result opens the browser instead of logging in.
                boolean zT0 = n4.m_2.t0((String) mutableState.getValue());
                Context context = this.context;
                androidx.compose.runtime.MutableState mutableState2 = this.browserOpenedState;
                if (zT0) {
                    // No token entered yet: open the OAuth page in the browser.
                    mutableState2.setValue(Boolean.TRUE);
                    PlaylistUi.openUrl(context, "https://oauth.yandex.ru/authorize?response_type=token&client_id=YOUR_CLIENT_ID&force_confirm=yes");
                } else {
                    // The token is passed both as its state and as the string read from it, and
                    // browserOpenedState fills the last state slot of the login call.
                    PlaylistUi.login(this.coroutineScope, this.statusState, this.resultState, context, mutableState, mutableState2, (String) mutableState.getValue());
                }
                return R3.z_2.a;
            default:
                PlaylistUi.loginWithFlag(this.context, this.tokenState, this.coroutineScope, this.statusState, this.resultState, this.browserOpenedState, true);
                return R3.z_2.a;
        }
    }
}
