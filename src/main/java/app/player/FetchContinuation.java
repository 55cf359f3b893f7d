/*
 * Continuation object for a suspended ApiClient.fetch call. invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and re-enters client.fetch with a null first argument and
 * this continuation.
 */
package app.player;

import com.albevel.android.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient client;

    public FetchContinuation(ApiClient apiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.fetch(null, this);
    }
}
