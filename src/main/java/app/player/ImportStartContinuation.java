/*
 * Coroutine body that consumes the pending link in CatalogSelection.trackState. It clears that
 * state and launches PlayResolvedLink in the captured scope, passing the context and the four UI
 * states. create copies the captured fields into a fresh instance for a new continuation, and
 * invoke runs that copy once.
 */
package app.player;

import android.content.Context;

import kotlin.coroutines.Continuation;
import core.ResultKt;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import suspending.CoroutineBase;

public final class ImportStartContinuation extends CoroutineBase implements Function2 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState playlistState;
    public final MutableState progressState;
    public final MutableState errorState;
    public final MutableState resultState;

    public ImportStartContinuation(CoroutineScope coroutineScope2, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope2;
        this.context = context;
        this.playlistState = mutableState;
        this.progressState = mutableState2;
        this.errorState = mutableState3;
        this.resultState = mutableState4;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) o;
        // Runs a fresh copy at once; the body only launches work, so Unit is returned whatever it
        // yields.
        ImportStartContinuation s = (ImportStartContinuation) create((Continuation) o2, coroutineScope2);
        Unit a = Unit.INSTANCE;
        s.invokeSuspend(a);
        return a;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ImportStartContinuation(this.scope, this.context, this.playlistState, this.progressState, this.errorState, this.resultState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(o);
        MutableState mutableState = CatalogSelection.trackState;
        String link = (String) mutableState.getValue();
        Unit a = Unit.INSTANCE;
        // No pending link: nothing to launch.
        if (link == null) return a;
        // Cleared before launching, so one link is consumed once even if this body runs again.
        mutableState.setValue(null);
        // launch does not wait; resolving and playing the link continues in the scope after this
        // returns.
        CoroutineBuilders.launch(this.scope, null, new PlayResolvedLink(link, context, playlistState, progressState, errorState, resultState, null), 3);
        return a;
    }
}
