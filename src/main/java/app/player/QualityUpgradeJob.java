/*
 * Coroutine body that schedules a quality upgrade for the given tracks. It first reports the track
 * count to the listener and stops if the list is empty. Otherwise it clears the "upgrade-quality"
 * key from finishedJobs and replaces the job ids with the result of S3.E_2.b0 on the current ids
 * and that key. It then queues a DownloadRequest and starts DownloadService in the foreground.
 */
package app.player;

import android.content.Context;
import android.content.Intent;

import com.albevel.android.DownloadService;
import com.albevel.android.TrackCache;

import java.util.List;

public final class QualityUpgradeJob extends X3.i_2 implements e4.e_2 {
    public final ContextFactory countListener;
    public final List tracks;
    public final Context context;

    public QualityUpgradeJob(ContextFactory countListener, List tracks, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.countListener = countListener;
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        QualityUpgradeJob qualityUpgradeJob = (QualityUpgradeJob) i((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = R3.z_2.a;
        // The result of l is discarded, and h always returns Unit.
        qualityUpgradeJob.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        List tracks = this.tracks;
        return new QualityUpgradeJob(this.countListener, tracks, this.context, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        List tracks = this.tracks;
        // The count is reported before the empty check, so an empty list still notifies the
        // listener with 0.
        this.countListener.a(new Integer(tracks.size()));
        if (tracks.isEmpty()) {
            return R3.z_2.a;
        }
        // The bookkeeping for the job key is updated before the request is queued, so the key is
        // in place by the time the service can pick up the request.
        TrackCache.finishedJobs.remove("upgrade-quality");
        TrackCache trackCache = TrackCache.INSTANCE;
        TrackCache.setJobIds(S3.E_2.b0(TrackCache.getJobIds(), "upgrade-quality"));
        Context context = this.context;
        // The request carries the whole track list, a title from a string resource, the
        // "upgrade-quality" key and the flag true.
        TrackCache.queue.add(new DownloadRequest(tracks, null, context.getString(2131362482), "upgrade-quality", true));
        // On Android, a service started this way must call startForeground soon after it starts.
        context.startForegroundService(new Intent(context, DownloadService.class));
        return R3.z_2.a;
    }
}
