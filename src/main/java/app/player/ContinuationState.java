/*
 * Holds the locals and resume point of a suspended refillAutopilot call on a
 * QueuePlaybackListener, so that call can continue where it stopped when the coroutine resumes.
 */
package app.player;

import java.util.Set;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QueuePlaybackListener flow;
    public String trackId;
    public Set seen;
    public Set pending;
    public boolean started;
    public Object result;
    public int label;
    /**
     * The host is fixed at construction, and refillAutopilot runs against it on every resume.
     */
    public final QueuePlaybackListener host;

    public ContinuationState(QueuePlaybackListener host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return QueuePlaybackListener.refillAutopilot(this.host, this);
    }
}
