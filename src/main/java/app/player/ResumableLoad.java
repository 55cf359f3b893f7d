/*
 * Continuation state for a suspending LoadOwner.load call. It keeps the label, item list and last
 * result between suspensions.
 */
package app.player;

import java.util.List;

public final class ResumableLoad extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public List items;
    public Object result;
    public int resumeState;
    public final LoadOwner owner;

    public ResumableLoad(LoadOwner owner, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells load that it is being resumed with this continuation rather
        // than called fresh.
        this.resumeState |= 0x80000000;
        return this.owner.load(null, 0, this);
    }
}
