/*
 * Fetches the account from the service that YoutubeTrackUtils.getService returns and stores its
 * name and avatar in AccountStore under "yt". invoke passes on invokeSuspend's result. That result
 * is true when an account was stored, false when the token check fails or no account comes back,
 * and null when getAccount throws.
 */
package app.player;

import android.content.SharedPreferences;

public final class YoutubeAccountCoroutine extends X3.SuspendLambda implements e4.Function2 {
    public Object scope;

    public YoutubeAccountCoroutine(int i5, kotlin.coroutines.Continuation continuation) {
        super(i5, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        YoutubeAccountCoroutine youtubeAccountCoroutine = new YoutubeAccountCoroutine(2, continuation);
        youtubeAccountCoroutine.scope = obj;
        return youtubeAccountCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((YoutubeAccountCoroutine) i((kotlin.coroutines.Continuation) obj2, coroutineScope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // If t0 holds for NetworkUtils.getToken(), returns false without calling the service.
        if (n4.StringsKt.t0(NetworkUtils.getToken())) {
            return Boolean.FALSE;
        }
        Object objB;
        try {
            objB = YoutubeTrackUtils.getService().getAccount();
        } catch (Throwable th) {
            // A Throwable from the call is turned into a failure value, so it takes the logging
            // path below instead of propagating.
            objB = R3.ResultKt.createFailure(th);
        }
        Throwable thA = R3.Result.a(objB);
        if (thA == null) {
            YtAccount accountInfo = (YtAccount) objB;
            // A call that succeeds but yields null counts as no account and returns false.
            if (accountInfo == null) {
                return Boolean.FALSE;
            }
            SharedPreferences prefs = AccountStore.prefs;
            AccountStore.put("yt", new ExtAccount(accountInfo.name, accountInfo.avatar));
            return Boolean.TRUE;
        }
        Y.t_2 logger = DebugLog.logEntries;
        String message = thA.getMessage();
        // The message is passed through K0 with 80. A throwable without a message logs the text
        // "null", through string concatenation.
        DebugLog.log("youtube", "account: " + (message != null ? n4.StringsKt.K0(message, 80) : null));
        // Returns null rather than false, which is the third possible outcome.
        return null;
    }
}
