/*
 * Coroutine body that writes trimStart and trimEnd into the PlaybackStatus held by
 * DownloadRepository. h builds a fresh instance for the given continuation through i, then runs l
 * with Unit.
 */
package app.player;

public final class PlaybackParamsUpdater extends X3.i_2 implements e4.e_2 {
    public final int trimStart;
    public final int trimEnd;

    public PlaybackParamsUpdater(int trimStart, int trimEnd, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    @Override
    public final Object h(Object p, Object p1) {
        return ((PlaybackParamsUpdater) i((kotlin.coroutines.Continuation) p1, (kotlinx.coroutines.CoroutineScope) p)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PlaybackParamsUpdater(this.trimStart, this.trimEnd, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        DownloadRepository repo = DownloadRepository.INSTANCE;
        PlaybackStatus status = DownloadRepository.getStatus();
        // If there is no current status, null is written back. Otherwise a copy of the status
        // replaces it, carrying the two trim values in the third and fourth positions.
        DownloadRepository.setStatus(status != null ? PlaybackStatus.copy(status, null, null, this.trimStart, this.trimEnd, 0, null, null, 0, false, 999) : null);

        return R3.z_2.a;
    }
}
