/*
 * Coroutine body that runs once a repaired file for a media id exists. It removes that id from the
 * listener's unplayable and reopened sets. If the id matches field a of the item from player.a(),
 * it switches playback to the file. Otherwise it rewrites the URI of every matching queued item to
 * point at the file.
 */
package app.player;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import R3.ResultKt;
import kotlin.Unit;
import X3.SuspendLambda;
import kotlin.coroutines.Continuation;
import e4.Function2;

import java.io.File;

public final class RepairDownloadJob extends SuspendLambda implements Function2 {
    public final QueuePlaybackListener listener;
    public final String mediaId;
    public final File file;

    public RepairDownloadJob(QueuePlaybackListener queuePlaybackListener, String str, File file, Continuation continuation) {
        super(2, continuation);
        this.listener = queuePlaybackListener;
        this.mediaId = str;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepairDownloadJob) i((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new RepairDownloadJob(this.listener, this.mediaId, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        QueuePlaybackListener queuePlaybackListener = this.listener;
        queuePlaybackListener.downloadedUnplayableIds.remove(this.mediaId);
        queuePlaybackListener.reopenedIds.remove(this.mediaId);
        I1.w_2 player = queuePlaybackListener.player;
        z1.G_2 current = player.a();
        boolean z = Intrinsics.areEqual(current == null ? null : current.a, this.mediaId);
        long l0 = z ? player.l0() : 0L;
        Y.t_2 entries = DebugLog.logEntries;
        // The log shows l0 divided by 1000 using integer division, so 93500 appears as 93s. When
        // the id does not match, l0 stays 0 and no time is logged.
        DebugLog.log("player", "repaired download ready" + (z ? ", switching at " + (l0 / 1000) + "s" : ""));
        if (!z) {
            // Point every queued copy of this item at the repaired file
            int count = player.p();
            for (int index = 0; index < count; index++) {
                z1.G_2 item = player.K(index);
                Intrinsics.checkNotNullExpressionValue(item, "getMediaItemAt(...)");
                if (Intrinsics.areEqual(item.a, this.mediaId)) {
                    // Each match is rebuilt from a builder of the existing item, with only field b
                    // replaced by the file Uri, then set back at the same index through X.
                    z1.v_2 builder = item.a();
                    builder.b = Uri.fromFile(this.file);
                    player.X(index, builder.a());
                }
            }
        } else {
            // V is read before switchTo runs, and W is called afterwards only if that earlier
            // value was false.
            boolean wasPlaying = player.V();
            this.listener.switchTo(this.mediaId, this.file, l0);
            if (!wasPlaying) {
                player.W();
            }
        }
        return Unit.INSTANCE;
    }
}
