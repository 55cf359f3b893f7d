/*
 * Continuation for ApiClient.fetchPage: when it is resumed, invokeSuspend stores the value, marks
 * the label and calls fetchPage on target again with 0, itself and null.
 */
package app.player;

import com.albevel.android.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapper extends ContinuationImpl {
    public ApiClient owner;
    public Object result;
    public int label;
    public final ApiClient target;

    public ResumeWrapper(ApiClient target, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return target.fetchPage(0, this, null);
    }
}
