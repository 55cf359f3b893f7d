/*
 * Continuation for PlaylistFetcher.getAuthToken: invokeSuspend stores the incoming result, sets
 * the sign bit of label, and calls getAuthToken(false, this) again with itself.
 */
package app.player;

public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PlaylistFetcher host;

    public ResultContinuation2(PlaylistFetcher playlistFetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = playlistFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.getAuthToken(false, this);
    }
}
