package app.player;

import android.content.Context;

/** The sign-in screen's code login button: starts the device-code login in the screen's scope. */
public final class CodeLoginButton implements e4.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final int variant;

    public CodeLoginButton(kotlinx.coroutines.CoroutineScope scope, Context context, int variant) {
        this.scope = scope;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final Object b() {
        q4.B_2.u(this.scope, null, new CodeLoginJob(this.context, null), 3);
        return R3.z_2.a;
    }
}
