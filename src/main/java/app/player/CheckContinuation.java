/*
 * Suspension frame for AppDataHelper.runCheck: invokeSuspend records the resumed value in result,
 * sets the top bit of label and calls runCheck again with this frame, returning whatever it
 * returns.
 */
package app.player;

public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AppDataHelper helper;

    public CheckContinuation(AppDataHelper appDataHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = appDataHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.helper.runCheck(this);
    }
}
