/*
 * Coroutine body that removes every key in the given collection from TrackCache.serviceReady.
 */
package app.player;

import base.Results;
import base.UnitValue;
import com.albevel.android.TrackCache;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineBase;
import functions.Callback2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.Iterator;

public final class RemovePrefKeysAction extends CoroutineBase implements Callback2 {

    public final Collection keys;

    public RemovePrefKeysAction(Collection collection, Continuation continuation) {
        super(2, continuation);
        this.keys = collection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the passed continuation, then runs its body
        // at once with Unit.
        RemovePrefKeysAction action = (RemovePrefKeysAction) create((Continuation) obj2, (CoroutineScope) obj);
        kotlin.Unit unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RemovePrefKeysAction(this.keys, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any key is removed.
        Results.throwIfFailure(obj);
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            // Each key is cast to String, so a non-String element throws ClassCastException.
            TrackCache.serviceReady.remove((String) it.next());
        }
        return UnitValue.INSTANCE;
    }
}
