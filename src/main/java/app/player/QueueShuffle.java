/*
 * Turns queue shuffling on and off for a player while remembering the unshuffled order. setShuffle
 * calls q(false) when v() is true. Then, only on a real change, it runs shuffleOn or restoreOrder,
 * logs any exception, persists the flag, mirrors it in RequestIdGenerator.shuffleEnabled and calls
 * shuffleListener. shuffleOn saves the deduplicated queue in the static originalOrder and queues
 * the remaining tracks after the current one in the order A1.j_2.R returns. restoreOrder rebuilds
 * the queue from that saved order plus newer tracks and then clears it. Both read the queue
 * through collectTracks.
 */
package app.player;

import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class QueueShuffle {
    public static final QueueShuffle INSTANCE = new QueueShuffle() {};
    /**
     * Holds the deduplicated queue captured by shuffleOn; restoreOrder reads it once and sets it
     * back to S3.v_2.i, the same value it starts with.
     */
    public static List<Track> originalOrder = S3.v_2.i;
    /**
     * Reassignable hook called after every effective shuffle change, whether or not the queue
     * change succeeded.
     */
    public static e4.Function0 shuffleListener = new StepAction(1);

    public static boolean canShuffle(z1.X_2 player) {
        if (AppStorage.isShuffleEnabled()) {
            z1.G_2 mediaItem;
            String urn;
            if (player != null && (mediaItem = player.a()) != null) {
                urn = mediaItem.a;
            } else {
                urn = null;
            }
            // A null urn, from a missing player or item, is still passed to isSeedTrack; true
            // comes back only if the stored flag is on and that check returns false.
            if (!WaveFeedback.isSeedTrack(urn)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList collectTracks(z1.X_2 player) {
        Iterable range = r0.c_2.D0(0, player.p());
        ArrayList list = new ArrayList();
        Iterator it = range.iterator();
        while (((k4.c_2) it).k) {
            int index = ((k4.c_2) it).a();
            Object result = null;
            // A throwing mapping becomes a failure result that is turned into null and skipped, so
            // the returned list can be shorter than the queue and its indexes need not match
            // player positions.
            try {
                z1.G_2 mediaItemAt = player.K(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaItemAt, "getMediaItemAt(...)");
                result = TrackMapper.toTrack(mediaItemAt);
            } catch (Throwable th) {
                result = R3.a_2.b(th);
            }
            if (result instanceof kotlin.Result.Failure) {
                result = null;
            }
            Track track = (Track) result;
            if (track != null) {
                list.add(track);
            }
        }
        return list;
    }

    public static void setShuffle(androidx.media3.common.Player player, boolean z) {
        setShuffle(() -> player, z);
    }

    public static void setShuffle(z1.X_2 player, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        // Runs before the change check, so q(false) is called even when z matches the stored flag.
        if (player.v()) {
            player.q(false);
        }
        if (z != AppStorage.isShuffleEnabled()) {
            if (z) {
                z1.G_2 mediaItem = player.a();
                // Turning shuffle on while a seed track is current returns here without touching
                // the queue or the stored flag.
                if (WaveFeedback.isSeedTrack(mediaItem != null ? mediaItem.a : null)) {
                    return;
                }
            }
            Object outcome;
            try {
                if (z) {
                    shuffleOn(player);
                } else {
                    restoreOrder(player);
                }
                outcome = R3.z_2.a;
            } catch (Throwable th) {
                outcome = R3.a_2.b(th);
            }
            // Any exception from shuffleOn or restoreOrder is only logged by class name; the
            // stored flag, RequestIdGenerator.shuffleEnabled and the listener below are updated
            // regardless.
            Throwable error = R3.l_2.a(outcome);
            if (error != null) {
                DebugLog.log("queue", "shuffle failed: " + error.getClass().getSimpleName());
            }
            AppStorage.setShuffleEnabled(z);
            RequestIdGenerator.shuffleEnabled.setValue(Boolean.valueOf(z));
            shuffleListener.invoke();
        }
    }

    public static void restoreOrder(z1.X_2 player) {
        z1.G_2 mediaItem = player.a();
        String str = mediaItem != null ? mediaItem.a : null;
        List tracks = collectTracks(player);
        java.util.List emptyList = S3.v_2.i;
        // With no current urn or at most one mapped track, the saved order is dropped and the
        // queue is left as is.
        if (str == null || tracks.size() <= 1) {
            originalOrder = emptyList;
            return;
        }
        // Tracks from the saved order that are still queued, followed by tracks added since.
        ArrayList queuedUrns = new ArrayList(S3.o_2.k0(tracks, 10));
        for (Object obj : tracks) {
            queuedUrns.add(((Track) obj).urn);
        }
        Set queuedSet = S3.m_2.R0(queuedUrns);
        Object obj = originalOrder;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : (Iterable) obj) {
            if (queuedSet.contains(((Track) obj2).urn)) {
                arrayList.add(obj2);
            }
        }
        ArrayList keptUrns = new ArrayList(S3.o_2.k0(arrayList, 10));
        for (Object obj2 : arrayList) {
            keptUrns.add(((Track) obj2).urn);
        }
        Set keptSet = S3.m_2.R0(keptUrns);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : tracks) {
            if (!keptSet.contains(((Track) obj3).urn)) {
                arrayList2.add(obj3);
            }
        }
        // For example, originalOrder [A, B, C] and queue [C, D, A] give kept tracks [A, C] and new
        // tracks [D], so combined is [A, C, D].
        ArrayList combined = S3.m_2.G0(arrayList, arrayList2);
        HashSet hashSet = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        Iterator it = combined.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // hashSet.add returns false for a urn already seen, so only the first occurrence of
            // each urn survives.
            if (hashSet.add(((Track) next).urn)) {
                arrayList3.add(next);
            }
        }
        // Cleared before the rebuild, so a later restore without a shuffleOn in between has no
        // saved order to use.
        originalOrder = emptyList;
        Iterator it2 = arrayList3.iterator();
        int i = 0;
        while (true) {
            if (!it2.hasNext()) {
                i = -1;
                break;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(((Track) it2.next()).urn, str)) {
                break;
            } else {
                i++;
            }
        }
        // If the current urn is not in the combined list, for instance because its item failed to
        // map, the queue is left unchanged.
        if (i < 0) {
            return;
        }
        // Keep only the current item, then rebuild the queue around it.
        int currentPosition = player.J();
        if (currentPosition > 0) {
            player.x(0, currentPosition);
        }
        if (player.p() > 1) {
            player.x(1, player.p());
        }
        // Tracks before the current one go to j at position 0 and those after it to n; with
        // combined [A, C, D] and current C, i is 1, so [A] goes to j and [D] to n.
        if (i > 0) {
            List<Track> list2 = arrayList3.subList(0, i);
            ArrayList arrayList4 = new ArrayList(S3.o_2.k0(list2, 10));
            Iterator it3 = list2.iterator();
            while (it3.hasNext()) {
                arrayList4.add(TrackMapper.toMediaItem((Track) it3.next()));
            }
            player.j(0, arrayList4);
        }
        int i2 = i + 1;
        if (i2 < arrayList3.size()) {
            List<Track> list3 = arrayList3.subList(i2, arrayList3.size());
            ArrayList arrayList5 = new ArrayList(S3.o_2.k0(list3, 10));
            Iterator it4 = list3.iterator();
            while (it4.hasNext()) {
                arrayList5.add(TrackMapper.toMediaItem((Track) it4.next()));
            }
            player.n(arrayList5);
        }
        DebugLog.log("queue", "shuffle off: order restored");
    }

    public static void shuffleOn(z1.X_2 player) {
        ArrayList tracks = collectTracks(player);
        z1.G_2 mediaItem = player.a();
        String str = mediaItem != null ? mediaItem.a : null;
        // Without a current urn this returns before originalOrder is set, so a previously saved
        // order stays.
        if (str == null) {
            return;
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object next : tracks) {
            if (hashSet.add(((Track) next).urn)) {
                arrayList.add(next);
            }
        }
        // Saved even for a one-track queue, which then returns without reordering.
        originalOrder = arrayList;
        if (tracks.size() <= 1) {
            return;
        }
        Object obj = originalOrder;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : (Iterable) obj) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((Track) obj2).urn, str)) {
                arrayList2.add(obj2);
            }
        }
        // Every copy of the current urn was filtered out above, so the list passed to A1.j_2.R
        // never contains the current track.
        List shuffled = A1.j_2.R(arrayList2);
        // Keep only the current item and queue the shuffled rest after it.
        int currentPosition = player.J();
        if (currentPosition > 0) {
            player.x(0, currentPosition);
        }
        if (player.p() > 1) {
            player.x(1, player.p());
        }
        if (!shuffled.isEmpty()) {
            ArrayList arrayList3 = new ArrayList(S3.o_2.k0(shuffled, 10));
            Iterator it2 = shuffled.iterator();
            while (it2.hasNext()) {
                arrayList3.add(TrackMapper.toMediaItem((Track) it2.next()));
            }
            player.n(arrayList3);
        }
        // The logged count adds one for the current track, so five other tracks give "6 tracks".
        DebugLog.log("queue", "shuffle on: " + (shuffled.size() + 1) + " tracks");
    }

    /**
     * Reports canShuffle, which is the stored flag plus the seed-track check rather than anything
     * read from the queue.
     */
    public static boolean isShuffleOn(z1.X_2 player) {
        return canShuffle(player);
    }
}
