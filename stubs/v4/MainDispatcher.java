package v4;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under the name v4.MainDispatcher: INSTANCE is the main dispatcher. */
public final class MainDispatcher extends m_2 {
    public static final MainCoroutineDispatcher INSTANCE = a;
}
