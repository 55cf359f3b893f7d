package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under the name dispatch.MainDispatcher: dispatcher is the main dispatcher. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher dispatcher = v4.m_2.a;
}
