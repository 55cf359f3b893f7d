/*
 * One-argument callback for a returned Uri. Variant 0 hands an ImportResultToast task, and any
 * other variant an ExportResultToast task, built with the stored context and the Uri, to q4.B_2.u
 * with the stored scope.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import e4.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class UriLauncher implements Function1 {
    public final int variant;
    public final CoroutineScope scope;
    public final Context context;

    public UriLauncher(CoroutineScope coroutineScope, Context context, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri starts no task.
                if (uri != null) {
                    q4.B_2.u(this.scope, null, new ImportResultToast(null, this.context, uri), 3);
                }
                return Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    q4.B_2.u(this.scope, null, new ExportResultToast(null, this.context, uri2), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
