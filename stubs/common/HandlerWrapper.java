package common;

import android.os.Handler;

/** Stand-in for androidx.media3.common.util.SystemHandlerWrapper (internal). */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }
}
