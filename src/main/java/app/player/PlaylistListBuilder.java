/*
 * Does one of two jobs depending on variant. Variants 0 and 1 receive a lazy list scope and emit
 * one row per distinct Playlist or Artist, followed by a footer when loaded is true, with payload
 * as the row callback. Any other variant treats its argument as the current LocalPlaylist and
 * merges the remote tracks in items with the playlist's cached tracks and logged operations, then
 * returns an updated copy. In that path payload is a mutable holder: its field i receives the ids
 * of cached tracks queued as pending adds, and it is read again at the end to append matching add
 * operations.
 */
package app.player;

import com.albevel.android.Artist;
import com.albevel.android.LocalPlaylist;
import com.albevel.android.Playlist;
import com.albevel.android.PlaylistOp;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public final class PlaylistListBuilder implements e4.c_2 {
    public final int variant;
    public final List items;
    public final boolean loaded;
    public final Object payload;

    public PlaylistListBuilder(List items, boolean loaded, Object payload, int variant) {
        this.variant = variant;
        this.items = items;
        this.loaded = loaded;
        this.payload = payload;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.Unit unit = R3.z_2.a;
        switch (this.variant) {
            case 0: {
                y.f_2 LazyColumn = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // HashSet.add returns false for an id it has already seen, so only the first
                // playlist with each id is kept. For example, ids a, b, a give the rows a and b.
                HashSet seenKeys = new HashSet();
                ArrayList distinctBy = new ArrayList();
                // items must be an ArrayList here and in the merge variant, while variant 1
                // accepts any Iterable. Any other list type throws ClassCastException.
                Iterator playlistIterator = ((ArrayList) items).iterator();
                while (playlistIterator.hasNext()) {
                    Object next = playlistIterator.next();
                    if (seenKeys.add(((Playlist) next).id)) {
                        distinctBy.add(next);
                    }
                }
                // The row count, the key lambda, the content-type lambda and the row content all
                // read distinctBy. They must all see the same deduplicated list so that each index
                // refers to the same row.
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(9);
                int size = distinctBy.size();
                KeyIndexLambda keyIndexLambda = new KeyIndexLambda(6, itemKeyLambda, distinctBy);
                B.y_2 contentTypeLambda = new B.y_2(10, distinctBy);
                PlaylistArtistRowContent playlistArtistRowContent = new PlaylistArtistRowContent(distinctBy, (e4.c_2) payload, 2);
                LazyColumn.m(size, keyIndexLambda, contentTypeLambda, new W.d_2(-632812321, playlistArtistRowContent, true));
                // The footer is added only once the list has finished loading.
                if (loaded) {
                    y.f_2.l(LazyColumn, ComposableSingletons4.playlistsFooter);
                }
                return unit;
            }
            case 1: {
                y.f_2 LazyColumn2 = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                HashSet seenKeys2 = new HashSet();
                ArrayList distinctBy2 = new ArrayList();
                // The artist rows follow the same steps, deduplicated by Artist.id, with their own
                // key and content-type variants and the artists footer.
                Iterator artistIterator = ((Iterable) items).iterator();
                while (artistIterator.hasNext()) {
                    Object next2 = artistIterator.next();
                    if (seenKeys2.add(((Artist) next2).id)) {
                        distinctBy2.add(next2);
                    }
                }
                ItemKeyLambda itemKeyLambda2 = new ItemKeyLambda(11);
                int size2 = distinctBy2.size();
                KeyIndexLambda keyIndexLambda2 = new KeyIndexLambda(5, itemKeyLambda2, distinctBy2);
                B.y_2 contentTypeLambda2 = new B.y_2(9, distinctBy2);
                PlaylistArtistRowContent playlistArtistRowContent2 = new PlaylistArtistRowContent(distinctBy2, (e4.c_2) payload, 1);
                LazyColumn2.m(size2, keyIndexLambda2, contentTypeLambda2, new W.d_2(-632812321, playlistArtistRowContent2, true));
                if (loaded) {
                    y.f_2.l(LazyColumn2, ComposableSingletons4.artistsFooter);
                }
                return unit;
            }
            default: {
                LocalPlaylist cur = (LocalPlaylist) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cur, "cur");
                // cachedById maps each cached track id to its track. If two cached tracks share an
                // id, put overwrites, so the later one wins.
                Iterable cachedTracks = cur.tracks;
                int capacity = S3.B_2.U(S3.o_2.k0(cachedTracks, 10));
                // The map capacity never goes below 16, even for an empty cached list.
                int mapCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap cachedById = new LinkedHashMap(mapCapacity);
                for (Object cached : cachedTracks) {
                    cachedById.put(((Track) cached).id, cached);
                }
                // Remote tracks are deduplicated by id, keeping the first occurrence. remoteIds
                // then holds exactly those distinct ids.
                HashSet seenIds = new HashSet();
                ArrayList distinctTracks = new ArrayList();
                List merged = distinctTracks;
                ArrayList remoteTracks = (ArrayList) items;
                for (Object remote : remoteTracks) {
                    if (seenIds.add(((Track) remote).id)) {
                        distinctTracks.add(remote);
                    }
                }
                HashSet remoteIds = new HashSet();
                for (Track track : (ArrayList<Track>) distinctTracks) {
                    remoteIds.add(track.id);
                }
                boolean hasLocalBackup = cur.hasLocalBackup();
                f4.u_2 pendingIdsRef = (f4.u_2) payload;
                boolean loaded = this.loaded;
                boolean localLocked = cur.localLocked;
                List operations = cur.operations;
                // The cached-track merge runs only when cur has a local backup, is not locked and
                // the remote list has loaded. Otherwise merged starts as just the deduplicated
                // remote tracks.
                if (hasLocalBackup && !localLocked && loaded) {
                    // Cached tracks missing remotely and not covered by an operation are queued as pending adds.
                    HashSet opTrackIds = new HashSet();
                    Iterator opIterator = operations.iterator();
                    while (opIterator.hasNext()) {
                        String trackId = ((PlaylistOp) opIterator.next()).trackId;
                        if (trackId != null) {
                            opTrackIds.add(trackId);
                        }
                    }
                    ArrayList pending = new ArrayList();
                    for (Object cached : cachedTracks) {
                        Track track = (Track) cached;
                        if (!remoteIds.contains(track.id)) {
                            String id = track.id;
                            // Only cached ids accepted by isSoundCloudUri can become pending. A
                            // missing cached track that fails this test is kept later as a
                            // leftover instead.
                            if (!opTrackIds.contains(id) && AlbumScreensKt.isSoundCloudUri(id)) {
                                pending.add(cached);
                            }
                        }
                    }
                    ArrayList pendingIds = new ArrayList(S3.o_2.k0(pending, 10));
                    for (Track track : (ArrayList<Track>) pending) {
                        pendingIds.add(track.id);
                    }
                    // The pending ids are written into the shared holder so that the caller can
                    // see them and the final step can turn them into add operations.
                    pendingIdsRef.i = pendingIds;
                    merged = S3.m_2.G0(merged, pending);
                }
                // Replay the local add/remove operations on top of the merged list.
                opsLoop:
                for (PlaylistOp op : (List<PlaylistOp>) operations) {
                    // Operations without a trackId are skipped here. A kind other than add or
                    // remove, such as order, is skipped further down.
                    String trackId = op.trackId;
                    if (trackId == null) {
                        continue;
                    }
                    String kind = op.kind;
                    ArrayList updated;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(kind, "add")) {
                        if (merged == null || !merged.isEmpty()) {
                            Iterator mergedIterator = merged.iterator();
                            while (mergedIterator.hasNext()) {
                                // An add whose id is already in merged changes nothing, so
                                // replaying the same add twice does not create a duplicate.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((Track) mergedIterator.next()).id, trackId)) {
                                    continue opsLoop;
                                }
                            }
                        }
                        // The track for an add comes from cachedById. When no cached track has
                        // that id, S3.v_2.i is combined in its place.
                        Object cached = cachedById.get(trackId);
                        updated = S3.m_2.G0(merged, cached != null ? A1.j_2.N(cached) : S3.v_2.i);
                    } else {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(kind, "remove")) {
                            continue;
                        }
                        // A remove rebuilds the list without every track that has that id. For
                        // example, merged a, b, a with remove a becomes b.
                        updated = new ArrayList();
                        Iterator mergedIterator = merged.iterator();
                        while (mergedIterator.hasNext()) {
                            Object next = mergedIterator.next();
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(((Track) next).id, trackId)) {
                                updated.add(next);
                            }
                        }
                    }
                    merged = updated;
                }
                // Apply the most recent "order" operation, if any.
                ListIterator reverseIterator = operations.listIterator(operations.size());
                // The backward scan stops at the first op whose kind is order, so only the latest
                // order op counts. candidate is null when there is no order op.
                Object candidate;
                do {
                    if (!reverseIterator.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = reverseIterator.previous();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistOp) candidate).kind, "order"));
                PlaylistOp orderOp = (PlaylistOp) candidate;
                if (orderOp != null) {
                    String order = orderOp.order;
                    // An order op with a null order string leaves merged unchanged.
                    if (order != null) {
                        List orderedIds = n4.m_2.C0(order, new char[]{','}, 6);
                        S3.z_2 indexedIds = new S3.z_2(0, new IteratorLambda(2, orderedIds));
                        int positionCapacity = S3.B_2.U(S3.o_2.k0(indexedIds, 10));
                        int positionMapCapacity = positionCapacity < 16 ? 16 : positionCapacity;
                        LinkedHashMap positions = new LinkedHashMap(positionMapCapacity);
                        Iterator indexedIterator = indexedIds.iterator();
                        while (true) {
                            S3.A_2 indexingIterator = (S3.A_2) indexedIterator;
                            if (!indexingIterator.j.hasNext()) {
                                break;
                            }
                            S3.y_2 indexed = (S3.y_2) indexingIterator.next();
                            // Each id from the order text is keyed to the index paired with it. If
                            // an id appears twice, the later put replaces the earlier index.
                            positions.put((String) indexed.b, indexed.a);
                        }
                        merged = S3.m_2.L0(merged, new MapLookupLambda(positions, 1));
                    }
                }
                HashSet mergedIds = new HashSet();
                Iterator mergedIdIterator = merged.iterator();
                while (mergedIdIterator.hasNext()) {
                    mergedIds.add(((Track) mergedIdIterator.next()).id);
                }
                ArrayList leftovers = new ArrayList();
                for (Object cached : cachedTracks) {
                    Track track = (Track) cached;
                    // Leftovers are cached tracks that isSoundCloudUri rejects and that are absent
                    // from merged. They go after merged so they survive even when the remote list
                    // lacks them.
                    if (!AlbumScreensKt.isSoundCloudUri(track.id) && !mergedIds.contains(track.id)) {
                        leftovers.add(cached);
                    }
                }
                ArrayList finalTracks = S3.m_2.G0(merged, leftovers);
                // Once loaded, the playlist is marked locked, and a playlist that was already
                // locked stays locked.
                boolean locked = localLocked || loaded;
                // The remote count uses remoteTracks before deduplication. For example, remote ids
                // a, a, b give a trackCount of 3 even though merged holds two of them.
                int trackCount = loaded ? remoteTracks.size() : cur.trackCount;
                // pendingIdsRef.i is read whatever it holds, including a value left by an earlier
                // call when the merge branch did not run this time.
                Iterable pendingAdds = (Iterable) pendingIdsRef.i;
                ArrayList addOps = new ArrayList(S3.o_2.k0(pendingAdds, 10));
                for (String pendingId : (Iterable<String>) pendingAdds) {
                    // Each pending id becomes an add operation appended after the existing
                    // operations.
                    addOps.add(new PlaylistOp("add", pendingId, null, 4));
                }
                // The returned copy carries finalTracks, the extended operation list, loaded,
                // trackCount and locked. This method assigns no field of cur.
                return LocalPlaylist.copy$default(cur, null, null, finalTracks, null, S3.m_2.G0(operations, addOps), 0L, false, 0, false,
                        loaded, trackCount, null, 0L, null, 0L, locked, 4181975);
            }
        }
    }
}
