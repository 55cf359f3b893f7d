/*
 * Holds the search screen's Compose state: the track list, query text, loading flag and error
 * message. refresh starts a WaveRefresher on App.scope when no load is running and the device is
 * online, after clearing any old error. onError ignores cancellation, signs the user out on HTTP
 * 401, and otherwise shows the exception's message.
 */
package app.player;

import com.albevel.android.App;
import com.albevel.android.Track;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class TrackSearchState {
    public static final androidx.compose.runtime.MutableState tracks;
    public static final androidx.compose.runtime.MutableState<String> query;
    public static final androidx.compose.runtime.MutableState loading;
    public static final androidx.compose.runtime.MutableState error;

    static {
        // Starts with an empty list, an empty query, not loading and no error.
        java.util.List emptyList = S3.EmptyList.INSTANCE;
        tracks = O.b_2.r(emptyList);
        query = O.b_2.r("");
        loading = O.b_2.r(Boolean.FALSE);
        error = O.b_2.r(null);
    }

    public static final void onError(Exception e) {
        // A cancelled coroutine is not treated as a user-visible error.
        if (e instanceof CancellationException) {
            return;
        }
        // A 401 ends the session and leaves the error state unchanged.
        if ((e instanceof HttpStatusException) && ((HttpStatusException) e).statusCode == 401) {
            SessionManager.signOut();
            return;
        }
        // An exception with no message sets error to null, which matches the no-error value.
        String message = e.getMessage();
        error.setValue(message);
    }

    public static List<Track> getTracks() {
        return (List) tracks.getValue();
    }

    public static void refresh(boolean z) {
        androidx.compose.runtime.MutableState mutableState2 = loading;
        // The loading flag guards against starting a second refresh while one is marked as
        // running.
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            if (!NetworkUtils.isOffline()) {
                // The flag is set before the launch, so a repeated call that reaches the check
                // after this line returns without launching.
                setLoading(true);
                error.setValue(null);
                q4.B_2.u(App.scope, v4.m_2.a, new WaveRefresher(z, null), 2);
            }
        }
    }

    public static void setQuery(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        query.setValue(str);
    }

    public static void setLoading(boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        loading.setValue(valueOf);
    }

    public static void setTracks(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        tracks.setValue(list);
    }

    // The state read under the class's other names.
    public static final androidx.compose.runtime.MutableState state = tracks;
    /**
     * These aliases are declared after the static block, so tracks already holds its state object
     * when they are set. Placed above that block, they would be null.
     */
    public static final androidx.compose.runtime.MutableState tracksState = tracks;
}
