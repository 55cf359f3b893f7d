package common;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ConditionVariable;

/** Stand-in for androidx.media3.common.util.ConditionVariable: blockUntilOpen(ms) = blockUninterruptible(ms). */
public final class ConditionGate extends ConditionVariable {
    public ConditionGate(Clock clock) {
        super(clock);
    }

    public boolean blockUntilOpen(long timeoutMs) {
        return blockUninterruptible(timeoutMs);
    }
}
