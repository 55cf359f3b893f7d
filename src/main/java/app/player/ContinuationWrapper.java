/*
 * Continuation used by AppDataHelper.fetchArtistTracksPage while it is suspended. It keeps that
 * call's result and label, and re-enters the method when resumed.
 */
package app.player;

import java.io.UnsupportedEncodingException;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final AppDataHelper owner;

    public ContinuationWrapper(AppDataHelper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumed call. fetchArtistTracksPage is then re-entered
        // with placeholder arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchArtistTracksPage(null, null, 0, null, this);
    }

}
