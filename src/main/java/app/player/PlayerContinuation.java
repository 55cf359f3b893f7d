/*
 * Holds resume state for ApiClient.loadAll, whose service, items, indexMap and iterator can be
 * kept in the public fields between suspensions. invokeSuspend records the resumed value, sets the
 * top bit of labelBits and re-enters loadAll with null and this object.
 */
package app.player;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PlayerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public com.albevel.android.ApiClient service;
    public List items;
    public LinkedHashMap indexMap;
    public Iterator iterator;
    public Object result;
    public int labelBits;
    public final com.albevel.android.ApiClient loader;

    public PlayerContinuation(com.albevel.android.ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.loader.loadAll(null, this);
    }
}
