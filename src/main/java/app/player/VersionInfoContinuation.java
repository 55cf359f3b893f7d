/*
 * Suspension frame for AppDataHelper.loadVersionInfo, keeping a Context, a PackageInfo and an
 * attempt count across suspension points. invokeSuspend stores the resumed value, sets the top bit
 * of label and calls loadVersionInfo with null and this frame.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class VersionInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public PackageInfo packageInfo;
    public int attempt;
    public Object result;
    public int label;
    public final AppDataHelper helper;

    public VersionInfoContinuation(AppDataHelper appDataHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = appDataHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.helper.loadVersionInfo(null, this);
    }
}
