package v4;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under the renamed name v4.m_2: a is the main dispatcher. */
public class m_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
