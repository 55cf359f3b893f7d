/*
 * Coroutine block that loads local tracks. invoke copies it through i with the new completion and
 * returns the copy's l result. l rethrows a failed resume result and then returns
 * LocalTrackLoader.load for the stored resolver and UploadRequest, with false as the last
 * argument.
 */
package app.player;

import android.content.ContentResolver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LoadLocalTracks extends X3.i_2 implements Function2<Object, Object, Object> {
    /**
     * May be null at construction; l checks it before any load is attempted.
     */
    public final ContentResolver resolver;
    public final UploadRequest playlistStore;

    public LoadLocalTracks(ContentResolver resolver, UploadRequest uploadRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.resolver = resolver;
        this.playlistStore = uploadRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object completionArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        return ((LoadLocalTracks) i((kotlin.coroutines.Continuation) completionArg, coroutineScope)).l(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object value) {
        // Both fields are carried into the copy unchanged, so every run uses the resolver and
        // UploadRequest given at construction.
        return new LoadLocalTracks(this.resolver, this.playlistStore, completion);
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        LocalTrackLoader localTrackLoader = LocalTrackLoader.INSTANCE;
        ContentResolver resolver = this.resolver;
        // Throws NullPointerException when resolver is null, so LocalTrackLoader.load never
        // receives a null resolver.
        Intrinsics.checkNotNull(resolver);
        return LocalTrackLoader.load(resolver, this.playlistStore, false);
    }
}
