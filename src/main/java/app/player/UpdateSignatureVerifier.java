/*
 * Runs as a coroutine body. l first stores the file in ReleaseStore.downloadedFile, then sets the
 * status to Ready or ForeignKey from the checks. A null file sets Failed instead and skips every
 * check.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

/** Checks that a downloaded update has this app's package name and shares a signing certificate
 * with the installed app, then records the outcome and continues with the install when it passes. */
public final class UpdateSignatureVerifier extends X3.i_2 implements e4.e_2 {
    public final File file;
    public final Context context;

    public UpdateSignatureVerifier(File file, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.context = context;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((UpdateSignatureVerifier) i((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object value) {
        return new UpdateSignatureVerifier(this.file, this.context, continuation);
    }

    @Override
    public final Object l(Object previous) {
        R3.a_2.e(previous);
        kotlin.Unit unit = R3.z_2.a;
        File file = this.file;
        if (file != null) {
            ReleaseStore.downloadedFile = file;
            Context context = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            Object result;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Flag 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, used on API 28 and
                // later; 64 is GET_SIGNATURES. Both packages are read with the same flags, so
                // their digest sets are comparable.
                int flags = Build.VERSION.SDK_INT >= 28 ? 134217728 : 64;
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), flags);
                boolean trusted = false;
                if (packageArchiveInfo != null) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                        Set installedSignatures = ReleaseStore.signatureDigests(packageManager.getPackageInfo(context.getPackageName(), flags));
                        Set archiveSignatures = ReleaseStore.signatureDigests(packageArchiveInfo);
                        // Trusted when at least one certificate of the archive is also on the installed app
                        if (!installedSignatures.isEmpty() && !archiveSignatures.isEmpty()) {
                            Iterator iterator = archiveSignatures.iterator();
                            while (iterator.hasNext()) {
                                if (installedSignatures.contains((String) iterator.next())) {
                                    trusted = true;
                                    break;
                                }
                            }
                        }
                        if (!trusted) {
                            DebugLog.log("update", "signed with another key");
                        }
                    } else {
                        Y.t_2 lines = DebugLog.lines;
                        DebugLog.log("update", "package mismatch: " + packageArchiveInfo.packageName);
                    }
                }
                // A null archive info, a package-name mismatch and no shared digest all end here
                // as false.
                result = trusted;
            } catch (Throwable th) {
                result = R3.a_2.b(th);
            }
            // An exception while reading either package also becomes false, so it is recorded as
            // ForeignKey rather than Failed.
            boolean verified = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
            ReleaseStore.setStatus(verified ? DownloadState.Ready : DownloadState.ForeignKey);
            // The status is read back instead of using verified, and installUpdate runs only when
            // it reads Ready.
            if (ReleaseStore.currentStatus() == DownloadState.Ready) {
                ReleaseStore.installUpdate(context);
            }
        } else {
            androidx.compose.runtime.MutableState status = ReleaseStore.status;
            ReleaseStore.setStatus(DownloadState.Failed);
        }
        return unit;
    }
}
