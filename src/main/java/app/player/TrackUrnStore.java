/*
 * Keeps the set of liked track urns in Compose state and writes it to SharedPreferences under
 * "urns" whenever it changes. replaceUrns replaces the whole set only when the caller's version
 * equals the current one, and otherwise merges like addTracks. containsUrn and isLiked test
 * membership. syncTrack and save run TrackLikeToggle through q4.B_2.D.
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.Track;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TrackUrnStore {
    public static SharedPreferences prefs;
    /**
     * replaceUrns compares its argument against this value, and nothing here changes it.
     */
    public static volatile int version;
    public static final androidx.compose.runtime.MutableState urns = O.b_2.r(kotlin.collections.EmptySet.INSTANCE);

    public static Set<String> getUrns() {
        return (Set) urns.getValue();
    }

    public static boolean containsUrn(String str) {
        Intrinsics.checkNotNullParameter(str, "urn");
        return getUrns().contains(str);
    }

    public static void persistUrns() {
        // With no preferences set, the set stays in memory and is not saved.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor putStringSet = editor.putStringSet("urns", getUrns());
                if (putStringSet != null) {
                    putStringSet.apply();
                }
            }
        }
    }

    public static void replaceUrns(int i3, List list) {
        Intrinsics.checkNotNullParameter(list, "tracks");
        // An outdated version falls back to merging. For example, with version 3 a call passing 2
        // adds urns and removes none.
        if (i3 != version) {
            addTracks(list);
            return;
        }
        ArrayList arrayList = new ArrayList(S3.o_2.k0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Track) it.next()).urn);
        }
        // Turning the urns into a Set makes duplicate urns count once.
        Set set = S3.m_2.R0(arrayList);
        // Writing and saving happen only when the set actually differs, so an unchanged result
        // causes no preference write.
        if (!set.equals(getUrns())) {
            setUrns(set);
            persistUrns();
        }
    }

    public static void addTracks(List list) {
        Intrinsics.checkNotNullParameter(list, "tracks");
        Set set = getUrns();
        ArrayList arrayList = new ArrayList(S3.o_2.k0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Track) it.next()).urn);
        }
        // The current set and the new urns are combined by a0, and the result is written only when
        // it differs from the current set.
        Set plus = S3.E_2.a0(set, arrayList);
        if (!plus.equals(getUrns())) {
            setUrns(plus);
            persistUrns();
        }
    }

    public static void setUrns(Set set) {
        urns.setValue(set);
    }

    public static Object syncTrack(Track track, kotlin.coroutines.Continuation coroutineBase) {
        // The track and no second value go to TrackLikeToggle, and the call result is returned as
        // is.
        return q4.B_2.D(q4.q0_2.j, new TrackLikeToggle(track, null), coroutineBase);
    }

    public static boolean isLiked(String urn) {
        return containsUrn(urn);
    }

    /** Toggles the like of track, as syncTrack does, for a caller suspending on it. */
    public static Object save(Track track, kotlin.coroutines.Continuation continuation) {
        return syncTrack(track, continuation);
    }
}
