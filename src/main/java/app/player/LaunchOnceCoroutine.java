/*
 * Coroutine body that requests the next page of a playlist's tracks. It launches a LoadTracksPage
 * job in the captured scope unless the loading state is already true. h builds a fresh copy
 * through i and runs its body with Unit, and the copy shares every captured state with the
 * original.
 */
package app.player;

// Kicks off the next tracks page load (guard on running flag).
public final class LaunchOnceCoroutine extends X3.i_2 implements e4.e_2 {
    public final O.d0_2 $currentPage;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $tracksLoading;
    public final String $playlistUrn;
    public final androidx.compose.runtime.MutableState $tracksState;
    public final androidx.compose.runtime.MutableState $errorState;
    public final androidx.compose.runtime.MutableState $hasMoreState;

    public LaunchOnceCoroutine(androidx.compose.runtime.MutableState tracksLoading, androidx.compose.runtime.MutableState tracksState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState hasMoreState, O.d0_2 currentPage, kotlin.coroutines.Continuation continuation, String playlistUrn, kotlinx.coroutines.CoroutineScope scope) {
        super(2, continuation);
        this.$currentPage = currentPage;
        this.$scope = scope;
        this.$tracksLoading = tracksLoading;
        this.$playlistUrn = playlistUrn;
        this.$tracksState = tracksState;
        this.$errorState = errorState;
        this.$hasMoreState = hasMoreState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope passed in is ignored by i; the copy keeps the captured $scope.
        LaunchOnceCoroutine coroutine = (LaunchOnceCoroutine) i((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = R3.z_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LaunchOnceCoroutine(this.$tracksLoading, this.$tracksState, this.$errorState, this.$hasMoreState, this.$currentPage, continuation, this.$playlistUrn, this.$scope);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        O.d0_2 currentPage = this.$currentPage;
        // The requested page is one more than currentPage.g() returns; a value of 2 asks for page
        // 3.
        int page = currentPage.g() + 1;
        androidx.compose.runtime.MutableState loading = this.$tracksLoading;
        if (!(Boolean) loading.getValue()) {
            // The flag is set before the job is launched, so any further run before it is cleared
            // starts nothing.
            loading.setValue(Boolean.TRUE);
            LoadTracksPage job = new LoadTracksPage(this.$playlistUrn, page, this.$tracksState, this.$errorState, currentPage, this.$hasMoreState, loading, null);
            q4.B_2.u(this.$scope, null, job, 3);
        }
        return R3.z_2.a;
    }
}
