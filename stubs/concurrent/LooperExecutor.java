package concurrent;

import android.os.Handler;
import androidx.core.os.ExecutorCompat;
import java.util.concurrent.Executor;

/** Readable alias of androidx.core ExecutorCompat.create(Handler): runs tasks on the handler's looper. */
public final class LooperExecutor implements Executor {
    private final Executor real;

    public LooperExecutor(Handler handler) {
        real = ExecutorCompat.create(handler);
    }

    @Override
    public void execute(Runnable command) {
        real.execute(command);
    }
}
