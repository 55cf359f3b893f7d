package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers under the name coroutines.DispatcherHolder: io is Dispatchers.IO. */
public final class DispatcherHolder {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
}
