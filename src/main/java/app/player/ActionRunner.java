/*
 * Packs ten different no-argument UI actions into one Function0. The variant given at construction
 * selects the branch of invoke, and first, second and third hold that branch's inputs, with a
 * meaning that changes per variant. Most branches either read current values from Compose
 * MutableState objects and pass them on, or hand a new task object to q4.B_2.u together with the
 * coroutine scope held in first. Every branch returns Unit.
 */
package app.player;

import android.content.Context;

import com.albevel.android.Playlist;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import e4.Function0;
import e4.Function1;
import e4.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * This shortcut builds variant 8. The list goes into second and the state into third, matching
     * how case 8 reads them, so the argument order here differs from the field order.
     */
    public ActionRunner(CoroutineScope coroutineScope, MutableState mutableState, List list) {
        this.variant = 8;
        this.first = coroutineScope;
        this.third = mutableState;
        this.second = list;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (variant) {
            // Passes the list in second and the track in third to the two-argument callback in
            // first.
            case 0:
                ((Function2) obj3).invoke((List) obj2, (Track) obj);
                return unit;
            case 1:
                // Both boolean states are read when invoke runs, so openUrl gets their current
                // values rather than the values they had at construction.
                ServiceLinks serviceLinks = ServiceLinks.INSTANCE;
                boolean checked = ((Boolean) ((MutableState) obj2).getValue()).booleanValue();
                boolean checked2 = ((Boolean) ((MutableState) obj).getValue()).booleanValue();
                ServiceLinks.openUrl((Context) obj3, "https://www.youtube.com/playlist?list=LL", true, checked, checked2);
                return unit;
            case 2:
                q4.B_2.u((CoroutineScope) obj3, null, new CreatePlaylistTask((String) obj2, (String) obj, null), 3);
                return unit;
            case 3:
                q4.B_2.u((CoroutineScope) obj3, null, new ResetLoadingState((Function1) obj2, (MutableState) obj, null), 3);
                return unit;
            case 4:
                ((MutableState) obj2).setValue(Boolean.FALSE);
                q4.B_2.u((CoroutineScope) obj3, null, new TrackTask((Track) obj, null), 3);
                return unit;
            // The float in second reaches the callback before the flag in third is set to false.
            case 5:
                Float value = ((Number) ((MutableState) obj2).getValue()).floatValue();
                ((Function1) obj3).invoke(value);
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 6:
                q4.B_2.u((CoroutineScope) obj3, null, new AnimateUntilThresholdJob((androidx.compose.animation.core.Animatable) obj2, (Function0) obj, null), 3);
                return unit;
            // The list is read from the state at invoke time and enqueued with the playlist's id
            // and title.
            case 7:
                TrackCache trackCache = TrackCache.INSTANCE;
                List list = (List) ((MutableState) obj).getValue();
                Playlist playlist = (Playlist) obj2;
                String title = playlist.title;
                TrackCache.enqueue(trackCache, (Context) obj3, list, playlist.id, title, null, 16);
                return unit;
            case 8:
                ((MutableState) obj).setValue(Boolean.FALSE);
                q4.B_2.u((CoroutineScope) obj3, null, new BatchTask((List) obj2, null), 3);
                return unit;
            // Any variant outside 0 to 8 takes this path: it runs the callback in first, then
            // enqueues A1.j_2.N applied to the track in third, using the context in second.
            default:
                ((kotlin.jvm.functions.Function0) obj3).invoke();
                TrackCache.enqueue(TrackCache.INSTANCE, (Context) obj2, A1.j_2.N((Track) obj), null, null, null, 28);
                return unit;
        }
    }
}
