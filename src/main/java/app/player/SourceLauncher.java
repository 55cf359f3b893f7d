/*
 * Coroutine body that runs one request for a remote download source. l passes
 * YoutubeTrackUtils.getService(), the source id and FinishStep code 2 to SourceRequests.run and
 * returns its result. The source must be a RemoteSource, since it is cast without a check.
 */
package app.player;

import app.player.DownloadSource.RemoteSource;

public final class SourceLauncher extends X3.i_2 implements e4.e_2 {
    public final DownloadSource source;

    public SourceLauncher(DownloadSource source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((SourceLauncher) i((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object value) {
        return new SourceLauncher(this.source, continuation);
    }

    @Override
    public final Object l(Object previous) {
        R3.a_2.e(previous);
        return SourceRequests.run(YoutubeTrackUtils.getService(), ((RemoteSource) this.source).id, new FinishStep(2));
    }
}
