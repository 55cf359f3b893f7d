/*
 * Connects an H4 call callback to a q4.k_2 continuation. A failure resumes the continuation with a
 * failure result wrapping the IOException, and a response resumes it with that response. Both kind
 * values run identical code.
 */
package app.player;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements H4.j_2 {
    public final q4.k_2 continuation;
    /**
     * Picks the switch branch in both callbacks; both branches behave the same.
     */
    public final int kind;

    public ResponseCallback(q4.k_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void t(L4.i_2 call, IOException e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                q4.k_2 cont = this.continuation;
                // The continuation is resumed only when z() returns true; otherwise the failure is
                // dropped.
                if (cont.z()) {
                    cont.r(ResultKt.createFailure(e));
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                q4.k_2 cont2 = this.continuation;
                if (cont2.z()) {
                    cont2.r(ResultKt.createFailure(e));
                    break;
                }
                break;
        }
    }

    @Override
    public final void G(L4.i_2 call, H4.J_2 response) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                q4.k_2 cont = this.continuation;
                // When z() is false the continuation is not resumed, so the response is closed
                // here, because no other code receives it.
                if (cont.z()) {
                    cont.r(response);
                    break;
                } else {
                    response.close();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                q4.k_2 cont2 = this.continuation;
                if (cont2.z()) {
                    cont2.r(response);
                    break;
                } else {
                    response.close();
                    break;
                }
        }
    }
}
