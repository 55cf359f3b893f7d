/*
 * Coroutine body that acts on the result of a QR link claim. For a push with a session token, it
 * clears user data if a session is already active and then starts a new session with that token.
 * For a pull that succeeded, it logs that the other device signed in. Every other case logs the
 * failure and passes A0.H_2.u an id chosen from the error's status. SharedUiStates.reset() runs on
 * all paths.
 */
package app.player;

import android.content.Context;

public final class QrLinkClaim extends X3.i_2 implements e4.e_2 {
    public final boolean isPull;
    public final Object result;
    public final Context context;
    public final String sessionToken;
    public final G2.z_2 controller;

    public QrLinkClaim(boolean isPull, Object result, Context context, String sessionToken, G2.z_2 controller, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.isPull = isPull;
        this.result = result;
        this.context = context;
        this.sessionToken = sessionToken;
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        return new QrLinkClaim(this.isPull, this.result, this.context, this.sessionToken, this.controller, completion);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        QrLinkClaim claim = (QrLinkClaim) i((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = R3.z_2.a;
        claim.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        Object result = this.result;
        boolean isPull = this.isPull;
        Context context = this.context;
        // This branch covers any push and any pull whose result is a failure. A successful pull
        // goes to the else branch.
        if (!isPull || (result instanceof kotlin.Result.Failure)) {
            if (!isPull) {
                String token = this.sessionToken;
                // A push with a null token falls through to the failure handling even if the
                // result succeeded. With no error, it then logs no session.
                if (token != null) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // When a session is already active, user data is cleared through the
                    // controller before the new session starts.
                    if (((Boolean) SessionManager.sessionActive.getValue()).booleanValue()) {
                        FlowOps.clearUserData(context, this.controller);
                    }
                    SessionManager.startSession(context, token);
                    SharedUiStates.reset();
                    return R3.z_2.a;
                }
            }
            Throwable error = R3.l_2.a(result);
            Y.t_2 entries = Log2.entries;
            String direction = isPull ? "pull" : "push";
            // The error's message is used, or no session when there is no error or the error has
            // no message.
            String message = error != null ? error.getMessage() : null;
            if (message == null) {
                message = "no session";
            }
            Log2.log("qr", "link claim failed (" + direction + "): " + message);
            Integer status = null;
            ServiceException serviceException = error instanceof ServiceException ? (ServiceException) error : null;
            if (serviceException != null) {
                status = new Integer(serviceException.status);
            }
            // A ServiceException with status 400 or 404 selects 2131362153. Any other status, or
            // an error that is not a ServiceException, selects 2131362173.
            int messageId = ((status == null || status.intValue() != 400) && (status == null || status.intValue() != 404)) ? 2131362173 : 2131362153;
            A0.H_2.u(context, messageId, context, 1);
        } else {
            Log2.log("qr", "pull link: other device signed in");
            A0.H_2.u(context, 2131362155, context, 1);
        }
        // This reset covers the failure and pull-success paths. The push-with-token path resets
        // before its early return.
        SharedUiStates.reset();
        return R3.z_2.a;
    }
}
