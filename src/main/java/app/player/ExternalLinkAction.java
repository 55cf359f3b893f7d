/*
 * Runs one of five no-argument actions chosen by variant, each using the captured Context. The
 * actions open a developer web page, open this app's settings screen, remove a stored background
 * file, share buffered text, or open an invite link. Where a try block is used, a thrown error is
 * passed to ResultKt.createFailure and that result is dropped. The action then stops there, and
 * invoke still returns Unit.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalLinkAction implements Function0 {
    public final int variant;
    public final Context context;

    public ExternalLinkAction(int i, Context context) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PlaybackActionsKt.openUrl(this.context, "https://developer.spotify.com/dashboard");
                return Unit.INSTANCE;
            case 1: {
                // Android 12 and later have a separate "open by default" settings screen
                Context context = this.context;
                // Both intents carry a package: URI built from this app's own package name, so
                // whichever settings screen opens is aimed at this app.
                Intent intent = Build.VERSION.SDK_INT >= 31
                        ? new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS",
                        Uri.parse("package:" + context.getPackageName()))
                        : new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + context.getPackageName()));
                try {
                    context.startActivity(intent);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = this.context;
                try {
                    c4.j_2.Y(new File(context.getApplicationContext().getFilesDir(), "background"));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                // Clearing the stored background comes after the try, so it runs even when the
                // c4.j_2.Y call on the files/background path throws.
                AppStorage.setBackground(null);
                return Unit.INSTANCE;
            }
            case 3: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The strings in ShareBuffer.lines are joined with newline separators into the
                // single plain-text extra that the chooser offers to other apps.
                intent.putExtra("android.intent.extra.TEXT", S3.m_2.B0(ShareBuffer.lines, "\n", null, null, null, 62));
                Intent chooser = Intent.createChooser(intent, null);
                this.context.startActivity(chooser);
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://discord.gg/exampleinvite")).addFlags(268435456));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
