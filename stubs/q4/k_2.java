package q4;

import kotlinx.coroutines.CancellableContinuation;

/** Stand-in for kotlinx.coroutines.CancellableContinuationImpl under the renamed name q4.k_2: wraps the real one; z is isActive, r resumeWith. */
public final class k_2 {
    public final CancellableContinuation real;

    public k_2(CancellableContinuation real) {
        this.real = real;
    }

    public boolean z() {
        return real.isActive();
    }

    public void r(Object result) {
        real.resumeWith(result);
    }
}
