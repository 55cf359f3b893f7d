/*
 * Coroutine body that records a new sent-byte value in CloudState while the upload is Sending or
 * Processing. Once that value reaches the known total, it moves the state to Processing. The field
 * named timestamp is the value written to sentBytes.
 */
package app.player;

public final class UploadProgressUpdater extends X3.i_2 implements e4.e_2 {
    public final long timestamp;

    public UploadProgressUpdater(long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Object h(Object p, Object p1) {
        return ((UploadProgressUpdater) i((kotlin.coroutines.Continuation) p1, (kotlinx.coroutines.CoroutineScope) p)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new UploadProgressUpdater(this.timestamp, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        CloudState cloudState = CloudState.INSTANCE;
        UploadState uploadState = UploadState.Sending;
        kotlin.Unit unit = R3.z_2.a;
        // Values that arrive in any other state are ignored and leave sentBytes unchanged.
        if (CloudState.getState() == uploadState || CloudState.getState() == UploadState.Processing) {
            O.e0_2 mutableLongState = CloudState.sentBytes;
            long j = this.timestamp;
            mutableLongState.h(j);
            O.e0_2 mutableLongState2 = CloudState.totalBytes;
            // A total of 0 or less never triggers the switch. Example: with total 1000, a value of
            // 1000 moves to Processing, while 999 leaves the state as it was.
            if (mutableLongState2.g() > 0 && j >= mutableLongState2.g()) {
                CloudState.setState(UploadState.Processing);
            }
        }
        return unit;
    }
}
