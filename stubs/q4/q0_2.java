package q4;

import kotlinx.coroutines.NonCancellable;

/** Stand-in for kotlinx.coroutines.NonCancellable under the renamed name q4.q0_2: j is NonCancellable. */
public final class q0_2 {
    public static final NonCancellable j = NonCancellable.INSTANCE;
}
