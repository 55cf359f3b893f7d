/*
 * Continuation for PlayerConnector.connect: on resumption it records the result, sets label's top
 * bit, and calls connect again with itself, passing null or false for the other arguments.
 */
package app.player;

import android.content.Context;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public G2.z_2 player;
    public boolean flag;
    public Object result;
    public int label;
    public final PlayerConnector connector;

    public StateContinuation(PlayerConnector connector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return connector.connect(null, null, false, null, this);
    }
}
