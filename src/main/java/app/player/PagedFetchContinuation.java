/*
 * Resumption record for PagedFetcher.fetchPage: it stores the resumed value, sets the top bit of
 * state, and re-enters fetchPage with itself.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedFetchContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public String pageToken;
    public final PagedFetcher owner;

    public PagedFetchContinuation(PagedFetcher fetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchPage(null, this);
    }
}
