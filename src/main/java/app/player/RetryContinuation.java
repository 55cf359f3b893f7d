/*
 * Continuation object for ApiClient.retry. invokeSuspend keeps the resumed value in result, sets
 * the sign bit of label, and calls client.retry(0, this, null). The attempt, saved and flag fields
 * are mutable slots kept on this same object.
 */
package app.player;

import com.albevel.android.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int attempt;
    public Object saved;
    public Boolean flag;
    public Object result;
    public int label;
    public final ApiClient client;

    public RetryContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.retry(0, this, null);
    }
}
