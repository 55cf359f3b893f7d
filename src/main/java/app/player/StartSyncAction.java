/*
 * Click action that starts a sync of the given Uri. It marks the syncing state true and launches a
 * RunSyncCoroutine in the captured scope. That coroutine receives the same states for error, log,
 * selected urn, selected track index, reconcile data and syncing, along with the two callbacks.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

public final class StartSyncAction implements e4.a_2 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $isSyncing$delegate;
    public final Context $context;
    public final Uri $uri;
    public final e4.c_2 $onSyncConfirmed;
    public final e4.c_2 $onSyncFailed;
    public final androidx.compose.runtime.MutableState $lastError$delegate;
    public final androidx.compose.runtime.MutableState $syncLog$delegate;
    public final androidx.compose.runtime.MutableState $selectedUrn$delegate;
    public final androidx.compose.runtime.MutableState $selectedTrackIndex$delegate;
    public final androidx.compose.runtime.MutableState $syncReconcileData$delegate;

    public StartSyncAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState isSyncing, Context context, Uri uri, e4.c_2 onSyncConfirmed, e4.c_2 onSyncFailed, androidx.compose.runtime.MutableState lastError, androidx.compose.runtime.MutableState syncLog, androidx.compose.runtime.MutableState selectedUrn, androidx.compose.runtime.MutableState selectedTrackIndex, androidx.compose.runtime.MutableState syncReconcileData) {
        this.$scope = scope;
        this.$isSyncing$delegate = isSyncing;
        this.$context = context;
        this.$uri = uri;
        this.$onSyncConfirmed = onSyncConfirmed;
        this.$onSyncFailed = onSyncFailed;
        this.$lastError$delegate = lastError;
        this.$syncLog$delegate = syncLog;
        this.$selectedUrn$delegate = selectedUrn;
        this.$selectedTrackIndex$delegate = selectedTrackIndex;
        this.$syncReconcileData$delegate = syncReconcileData;
    }

    @Override
    public final Object b() {
        androidx.compose.runtime.MutableState isSyncing = this.$isSyncing$delegate;
        // Set before the launch, so the state is already true when b returns, even though the work
        // has not yet run.
        isSyncing.setValue(Boolean.TRUE);
        RunSyncCoroutine job = new RunSyncCoroutine(this.$context, this.$uri, this.$onSyncConfirmed, this.$onSyncFailed, this.$lastError$delegate, this.$syncLog$delegate, this.$selectedUrn$delegate, this.$selectedTrackIndex$delegate, this.$syncReconcileData$delegate, isSyncing, null);
        // b does not wait for the launched job; it returns Unit at once and the sync continues in
        // the scope.
        q4.B_2.u(this.$scope, null, job, 3);
        return R3.z_2.a;
    }
}
