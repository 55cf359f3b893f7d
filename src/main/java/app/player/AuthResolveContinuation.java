/*
 * Holds the suspended state of ChartRepository.resolveAuth. The savedRepository, result and label
 * fields persist between steps. invokeSuspend stores the resumed value, sets the top bit of label
 * and re-enters resolveAuth with null and this frame.
 */
package app.player;

public final class AuthResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChartRepository savedRepository;
    public Object result;
    public int label;
    public final ChartRepository repository;

    public AuthResolveContinuation(ChartRepository chartRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = chartRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.repository.resolveAuth(null, this);
    }
}
