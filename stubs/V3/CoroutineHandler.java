package V3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under the name V3.CoroutineHandler. */
public abstract class CoroutineHandler extends AbstractCoroutineContextElement {
    public CoroutineHandler(CoroutineContext.Key key) {
        super(key);
    }
}
