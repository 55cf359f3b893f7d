/*
 * Continuation state for a suspended DownloadPage.fetch call. Its fields hold the page, lists,
 * iterator, current entry, flag and counters across suspension, with label and result used to
 * resume.
 */
package app.player;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class StateContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadPage page;
    public Object first;
    public Object second;
    public Serializable serializable;
    public List items;
    public List results;
    public f4.s_2 ref;
    public Iterator iterator;
    public DownloadEntry entry;
    public boolean flag;
    public int index;
    public int count;
    public Object result;
    public int label;

    public StateContinuation2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and label's sign bit is set, then fetch is called again with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        DownloadPage downloadPage = DownloadPage.INSTANCE;
        return DownloadPage.fetch(null, null, null, false, this);
    }
}
