/*
 * Click action with two modes, picked by variant. Variant 0 opens a localized import guide through
 * openUrl, with target as an optional page anchor. Any other value fires a VIEW intent for target
 * parsed as a URI.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ImportGuideLauncher implements e4.Function0 {
    public final int variant;
    public final Context context;
    public final String target;

    public ImportGuideLauncher(Context context, String target, int variant) {
        this.variant = variant;
        this.context = context;
        this.target = target;
    }

    @Override // e4.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Context context = this.context;
                // Only the first locale of the current configuration decides which guide file is
                // used.
                String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                // Russian guide is the default file; other supported languages have their own, the rest fall back to English
                String concat = e1.a_2.e("https://github.com/example-user/example-app/blob/main/docs/import-lang/",
                        kotlin.jvm.internal.Intrinsics.areEqual(language, "ru") ? "import.md"
                        : PlaybackActionsKt.importLanguages.contains(language) ? A0.H_2.m("import.", language, ".md") : "import.en.md");
                String str = this.target;
                String anchor;
                // A null target adds nothing; target "usb" yields the suffix "#usb".
                if (str == null || (anchor = "#".concat(str)) == null) {
                    anchor = "";
                }
                PlaybackActionsKt.openUrl(context, concat + anchor);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                String str = this.target;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (Throwable th) {
                    // Errors from startActivity, such as no app handling the URI, are caught and
                    // dropped, so the click then does nothing.
                    R3.ResultKt.createFailure(th);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
