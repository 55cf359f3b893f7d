package app.player

import com.albevel.android.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The upload's progress callback (kind 24): the bytes sent so far go to the upload state on the main thread. */
class StepCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : e4.c_2 {
    override fun a(p1: Any?): Any {
        // The YouTube client's log lines come as text.
        if (p1 is String) return Log2.log("youtube", p1.take(160))
        @Suppress("UNCHECKED_CAST")
        App.scope.launch(Dispatchers.Main, block = UploadProgressUpdater((p1 as Number).toLong(), null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
