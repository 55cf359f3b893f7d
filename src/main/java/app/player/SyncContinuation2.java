/*
 * Suspension frame for AppDataHelper.syncConfig that keeps a config across suspension.
 * invokeSuspend saves the resumed value, sets the top bit of label and re-enters syncConfig with
 * null as its first argument.
 */
package app.player;

public final class SyncContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public G2.z_2 config;
    public Object result;
    public int label;
    public final AppDataHelper helper;

    public SyncContinuation2(AppDataHelper appDataHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = appDataHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Whatever syncConfig returns is passed on, which may be the suspended
        // marker.
        return this.helper.syncConfig(null, this);
    }
}
