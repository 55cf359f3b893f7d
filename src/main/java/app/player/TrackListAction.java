/*
 * One-argument callback whose behaviour is chosen by kind. Four constructors fill the same four
 * fields in different orders, so what track, query, extra and action hold depends on the kind.
 * Kinds 0 and 2 add lazy list and staggered grid content. Kind 1 applies a urn ordering. Kind 3
 * starts playback from a tapped track and kind 4 launches TrackTapTask. Any other kind handles a
 * tap on a track by comparing its urn with query.
 */
package app.player;

import com.albevel.android.Playlist;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TrackListAction implements e4.c_2 {
    /**
     * The first constructor fixes 5 and the second 1, while the other two take kind from their
     * last argument, so a caller must pick the constructor whose field order matches the kind it
     * passes.
     */
    public final int kind;
    public final Object track;
    public final Object query;
    public final Object extra;
    public final Object action;

    public TrackListAction(Track track, String str, G2.z_2 controller, e4.c_2 function1) {
        this.kind = 5;
        this.track = track;
        this.query = str;
        this.extra = controller;
        this.action = function1;
    }

    public TrackListAction(e4.c_2 function1, List list, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 1;
        this.action = function1;
        this.track = list;
        this.extra = mutableState;
        this.query = mutableState2;
    }

    /**
     * Stores obj2 in extra and the function in action, whereas the next constructor stores its
     * second argument in action and its third in extra.
     */
    public TrackListAction(Object obj, Object obj2, e4.c_2 function1, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.track = obj;
        this.extra = obj2;
        this.action = function1;
        this.query = mutableState;
    }

    public TrackListAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.track = obj;
        this.action = obj2;
        this.extra = obj3;
        this.query = obj4;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.Unit result;
        switch (this.kind) {
            case 0:
                y.f_2 lazyList = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyList, "$this$LazyColumn");
                T3.c_2 songs = (T3.c_2) this.track;
                int count = songs.a();
                SongItemContent content = new SongItemContent(songs, (e4.c_2) this.action, (e4.a_2) this.extra, (String) this.query);
                // count items are added, each drawn by SongItemContent with the songs, the action,
                // the zero-argument extra and the query string.
                y.f_2.n(lazyList, count, null, new W.d_2(2046235140, content, true), 6);
                result = R3.z_2.a;
                break;
            case 1:
                List order = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
                ((androidx.compose.runtime.MutableState) this.extra).setValue(Boolean.FALSE);
                ((e4.c_2) this.action).a(order);
                // Without a fixed list, reorder the tracks held in state by the given urns.
                if ((List) this.track == null) {
                    androidx.compose.runtime.MutableState tracksState = (androidx.compose.runtime.MutableState) this.query;
                    Iterable current = (List) tracksState.getValue();
                    // The map capacity is never below 16.
                    int capacity = S3.B_2.U(S3.o_2.k0(current, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap byUrn = new LinkedHashMap(capacity);
                    for (Object item : current) {
                        // If two tracks share a urn, the later one replaces the earlier in the
                        // map, so only the later one can be placed.
                        byUrn.put(((Track) item).urn, item);
                    }
                    ArrayList ordered = new ArrayList();
                    Iterator it = order.iterator();
                    while (it.hasNext()) {
                        // Urns with no matching track are skipped. For example, state [A, B, C]
                        // and order [C, A, X] give ordered [C, A], rest [B] and the new state [C,
                        // A, B].
                        Track match = (Track) byUrn.get((String) it.next());
                        if (match != null) {
                            ordered.add(match);
                        }
                    }
                    // The state is read again here, and each remaining track is checked with
                    // List.contains on order, a linear scan per track.
                    Iterable latest = (List) tracksState.getValue();
                    ArrayList rest = new ArrayList();
                    for (Object item : latest) {
                        if (!order.contains(((Track) item).urn)) {
                            rest.add(item);
                        }
                    }
                    tracksState.setValue(S3.m_2.G0(ordered, rest));
                }
                result = R3.z_2.a;
                break;
            case 2:
                androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent grid = (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grid, "$this$LazyVerticalStaggeredGrid");
                List list = (List) this.track;
                Object obj2 = this.extra;
                androidx.compose.foundation.lazy.layout.MutableIntervalList intervals = grid.getIntervals();
                // One interval covers all list.size() items, keyed through ItemKeyFunction and
                // drawn by GridItemContent with the action.
                intervals.addInterval(list.size(), new androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval(null, new ItemKeyFunction(3, list), null, new W.d_2(284833944, new GridItemContent(0, list, (e4.c_2) this.action), true)));
                // A non-null extra adds exactly one further item, with its own span, drawn by
                // ArtistSectionsContent built from the state in query.
                if (obj2 != null) {
                    androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan span = A.N_2.a;
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.query;
                    intervals.addInterval(1, new androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval(null, new A.t_2(1, 2), (kotlin.jvm.functions.Function1) new A.f_2(0, span), new W.d_2(657818596, new A.g_2(0, new W.d_2(-1262806953, new ArtistSectionsContent(mutableState, 7), true)), true)));
                }
                result = R3.z_2.a;
                break;
            case 3:
                Track item = (Track) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
                // Starts playback at the tapped item within the tracks currently held in the query
                // state, passing the playlist urn from extra and action as the callback; false and
                // 24 are passed as given.
                RadioManager.startPlaybackAt((G2.z_2) this.track, (List) ((androidx.compose.runtime.MutableState) this.query).getValue(), item, false, ((Playlist) this.extra).urn, (kotlin.jvm.functions.Function1) this.action, 24);
                result = R3.z_2.a;
                break;
            case 4:
                g0.b_2 offset = new g0.b_2(obj);
                TrackTapTask task = new TrackTapTask((Track) this.action, (androidx.compose.runtime.MutableState) this.extra, (androidx.compose.runtime.MutableState) this.query, null);
                // The coroutine scope comes from track and the tapped Track from action.
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) this.track, null, task, 3);
                result = R3.z_2.a;
                break;
            default:
                g0.b_2 tapOffset = new g0.b_2(obj);
                Track track = (Track) this.track;
                // A tap on the track whose urn equals query calls T or G on the controller
                // depending on R, and does nothing if the controller is null; any other track is
                // passed to action.
                if (kotlin.jvm.internal.Intrinsics.areEqual(track.urn, (String) this.query)) {
                    G2.z_2 controller = (G2.z_2) this.extra;
                    if (controller != null) {
                        if (controller.R()) {
                            controller.T();
                        } else {
                            controller.G();
                        }
                    }
                } else {
                    ((e4.c_2) this.action).a(track);
                }
                result = R3.z_2.a;
                break;
        }
        return result;
    }
}
