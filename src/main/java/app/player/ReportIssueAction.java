/*
 * Two button actions, chosen by variant, that each clear dialogState first. When sendInApp is
 * true, both launch a coroutine in the given scope: StartupTask2 for variant 0 and
 * ShowMessageCoroutine for variant 1. Otherwise variant 0 opens a browser on a prefilled issue
 * form holding the endpoint, host and app version, and variant 1 opens a fixed invite page.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.albevel.android.ApiClient;

public final class ReportIssueAction implements e4.a_2 {
    public final int variant;
    public final boolean sendInApp;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Context context;
    public final androidx.compose.runtime.MutableState dialogState;

    public ReportIssueAction(boolean z, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.sendInApp = z;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.dialogState = mutableState;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = R3.z_2.a;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
        Context context = this.context;
        androidx.compose.runtime.MutableState mutableState = this.dialogState;
        boolean z = this.sendInApp;
        switch (this.variant) {
            case 0:
                mutableState.setValue(null);
                if (z) {
                    q4.B_2.u(coroutineScope, null, new StartupTask2(context, null), 3);
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    String endpoint = n4.m_2.z0(ApiClient.getBaseUrl(), "https://");
                    String host = ChartRepository.getHost();
                    Object objB;
                    try {
                        // A failed package lookup is caught and then treated as a Failure, which
                        // becomes null below; a null version name ends up as an empty string, so
                        // the body is always built.
                        objB = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (Throwable th2) {
                        objB = R3.a_2.b(th2);
                    }
                    String str2 = (String) (objB instanceof kotlin.Result.Failure ? null : objB);
                    if (str2 == null) {
                        str2 = "";
                    }
                    // The body has headed sections for the problem description, the endpoint and
                    // host joined by a dot, and the client version; the issue title and body are
                    // URL-encoded separately.
                    String str3 = new StringBuilder("**Что случилось**\n\n\n**Эндпоинт / хост**\n").append(endpoint).append(" · ").append(host).append("\n\n**Клиент**\nSoundCloud Android ").append(str2).append("\n").toString();
                    String str4 = "https://github.com/example-user/example-repo/issues/new?title=" + Uri.encode("[Android] ") + "&body=" + Uri.encode(str3);
                    try {
                        // The flag value is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity
                        // start from a context that is not an activity; if starting it throws, the
                        // error is caught and the action still returns unit.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str4)).addFlags(268435456));
                        return unit;
                    } catch (Throwable th3) {
                        R3.a_2.b(th3);
                        return unit;
                    }
                }
                return unit;
            default:
                mutableState.setValue(null);
                if (z) {
                    q4.B_2.u(coroutineScope, null, new ShowMessageCoroutine(context, null), 3);
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/exampleinvite")).addFlags(268435456));
                        return unit;
                    } catch (Throwable th4) {
                        R3.a_2.b(th4);
                        return unit;
                    }
                }
                return unit;
        }
    }
}
