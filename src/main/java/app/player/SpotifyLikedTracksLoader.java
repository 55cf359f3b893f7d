/*
 * Coroutine that loads the liked tracks of the Spotify account behind the given access token
 * through SpotifyClient.fetchPaged and returns them in a DownloadResult labelled "Spotify". A
 * blank token fails with SpotifyException code "sp_token", and an empty result fails with code
 * "empty".
 */
package app.player;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import core.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import http.HttpClient;
import suspending.CoroutineBase;
import text.StringsKt;

public final class SpotifyLikedTracksLoader extends CoroutineBase implements Function2 {
    public final String accessToken;

    public SpotifyLikedTracksLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.accessToken = str;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) o;
        // Runs the body at once on a fresh copy and returns its result directly.
        return ((SpotifyLikedTracksLoader) create((Continuation) o2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SpotifyLikedTracksLoader(this.accessToken, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            ResultKt.throwOnFailure(o);
            String token = this.accessToken;
            // The client is built before the token check, so a blank token still creates it.
            SpotifyClient client = new SpotifyClient((HttpClient) ServiceLinks.httpClient.getValue(), token);
            DispatchLambda dispatchLambda = new DispatchLambda(10);
            // Whitespace-only tokens count as blank.
            if (StringsKt.isBlank(token)) {
                throw new SpotifyException("sp_token", "spotify login required");
            }
            // The starting path asks for 50 items per request.
            ArrayList tracks = client.fetchPaged("/me/tracks?limit=50", new MultiLambda(7), dispatchLambda, null);
            if (tracks.isEmpty()) {
                throw new SpotifyException("empty", "spotify: no liked tracks");
            }
            return new DownloadResult("Spotify", tracks, false);
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged from a method that cannot declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
