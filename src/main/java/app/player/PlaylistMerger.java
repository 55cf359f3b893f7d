/*
 * Reconciles local playlists, passed in as the argument, with captured server data, and returns
 * the merged list sorted by the captured order. Unlinked local playlists are first matched to
 * unclaimed server playlists by name. Each linked entry is then either refreshed from its server
 * copy or, when pruning is on and the server no longer has it, dropped. Server playlists that no
 * local entry claims are added as new local entries. One set of claimed server ids, seeded from
 * the existing links, keeps any server playlist from being linked or added twice.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.Playlist;
import com.albevel.android.PlaylistOp;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class PlaylistMerger implements e4.Function1 {
    /**
     * Server playlists, scanned for name matches and for entries that no local playlist claims.
     */
    public final List $playlists;
    public final boolean $pruneMissing;
    public final LinkedHashMap $sortOrder;
    /**
     * Server playlists keyed by id; a linked local entry that is missing here counts as gone from
     * the server.
     */
    public final LinkedHashMap playlistsById;
    /**
     * Merge time in ms; it is compared with creation and update times and stamped onto refreshed
     * and new entries.
     */
    public final long time;

    public PlaylistMerger(List list, long j, boolean z, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2) {
        this.$playlists = list;
        this.time = j;
        this.$pruneMissing = z;
        this.playlistsById = linkedHashMap;
        this.$sortOrder = linkedHashMap2;
    }

    @Override // e4.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList();
        // Every existing link is claimed, including links of entries dropped later, so their
        // server ids are never added back as new entries.
        for (Object item : list) {
            String str = ((LocalPlaylist) item).remoteId;
            if (str != null) {
                arrayList.add(str);
            }
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object item2 : list) {
            LocalPlaylist localPlaylist2 = (LocalPlaylist) item2;
            // Only unlinked playlists that were created on this device look for a server match.
            if (localPlaylist2.remoteId == null && localPlaylist2.createdLocally) {
                // Look for a server playlist with the same name that is not linked yet
                Playlist found = null;
                Iterator it = this.$playlists.iterator();
                while (it.hasNext()) {
                    Playlist playlist = (Playlist) it.next();
                    // The server name is trimmed but the local name is not, so a local name with
                    // trailing spaces never matches.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(n4.StringsKt.trim(playlist.name).toString(), localPlaylist2.name) && !linkedHashSet.contains(playlist.id)) {
                        found = playlist;
                        break;
                    }
                }
                if (found != null) {
                    String str2 = found.id;
                    linkedHashSet.add(str2);
                    // The copy carries the server id, and that id is claimed at once so a second
                    // local playlist with the same name cannot link to it.
                    localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, found.id, null, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8388591);
                    Log2.log("playlist", n4.StringsKt.take(localPlaylist2.name, 30) + ": found on server as " + str2);
                } else if (this.time - localPlaylist2.createdAt > 86400000L) {
                    localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, null, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8388095);
                    Log2.log("playlist", n4.StringsKt.take(localPlaylist2.name, 30).concat(": still not on server after a day, will send again"));
                }
            }
            String str3 = localPlaylist2.remoteId;
            Playlist remoteById = str3 != null ? (Playlist) this.playlistsById.get(str3) : null;
            // Only with pruning on are linked entries that are missing from the server dropped.
            // Deleted ones go silently; others go when list() is false or the entry is dirty, and
            // only if no ops are pending. Otherwise the entry is kept unchanged.
            if (str3 != null && remoteById == null && this.$pruneMissing) {
                if (localPlaylist2.deleted) {
                    continue;
                }
                if ((!localPlaylist2.list() || localPlaylist2.dirty) && localPlaylist2.ops.isEmpty()) {
                    Log2.log("playlist", n4.StringsKt.take(localPlaylist2.name, 30).concat(": gone from server, removed"));
                    continue;
                }
            }
            if (remoteById != null) {
                // Server names, hashes and track checks apply only once the entry has gone more
                // than a minute (60000 ms) without an update.
                boolean z2 = this.time - localPlaylist2.updatedAt > 60000L;
                String localHash = localPlaylist2.localHash;
                String etag = remoteById.etag;
                // True when both hashes exist and differ; it skips the count check below, so such
                // an entry always gets the reset copy.
                boolean isBusy = etag != null && localHash != null && !etag.equals(localHash);
                String description = remoteById.description;
                if (description == null) {
                    description = localPlaylist2.fallbackDescription;
                }
                // The server etag replaces the local hash only after that idle minute; an entry
                // updated 30 s ago keeps its localHash.
                String hash = z2 && etag != null ? etag : localHash;
                long time = this.time;
                // Track count, description (the server's, or else the local fallback), merge time
                // and hash are refreshed on every match.
                localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, null, 0L, false, 0, false, false, remoteById.trackCount, description, time, hash, 0L, false, 6758399);
                if (z2 && !n4.StringsKt.isBlank(remoteById.name)) {
                    List list3 = localPlaylist2.ops;
                    // A pending local rename wins over the server name
                    boolean hasRename = false;
                    if (list3 == null || !list3.isEmpty()) {
                        for (Object element : list3) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistOp) element).name, "rename")) {
                                hasRename = true;
                                break;
                            }
                        }
                    }
                    if (!hasRename) {
                        localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, remoteById.name, null, null, null, null, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8388605);
                    }
                }
                String ownerId = remoteById.ownerId;
                if (ownerId != null) {
                    List list4 = localPlaylist2.ops;
                    boolean hasSharing = false;
                    if (list4 == null || !list4.isEmpty()) {
                        for (Object element2 : list4) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistOp) element2).name, "sharing")) {
                                hasSharing = true;
                                break;
                            }
                        }
                    }
                    // With no pending sharing op, there are three outcomes. If the owner equals
                    // the local sharing value, the entry gets a copy with a true flag. If the
                    // entry is unshared and listed, a sharing op carrying its local value is
                    // queued. Otherwise the server owner is copied in, along with a true flag.
                    if (!hasSharing) {
                        String sharing = localPlaylist2.sharing;
                        if (ownerId.equals(sharing)) {
                            localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, null, 0L, false, 0, true, false, 0, null, 0L, null, 0L, false, 8386559);
                        } else if (!localPlaylist2.shared && localPlaylist2.list()) {
                            localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, kotlin.collections.CollectionsKt.plus(list4, new PlaylistOp("sharing", null, sharing, 2)), 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8388575);
                        } else {
                            localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, ownerId, null, null, null, 0L, false, 0, true, false, 0, null, 0L, null, 0L, false, 8386555);
                        }
                    }
                }
                // Counts local tracks whose URI passes FlowOps.isSoundCloudUri and compares that
                // with the server count. With a server count of 12, twelve matches keep the entry
                // and eleven give a reset copy.
                if (z2 && localPlaylist2.needsTrackSync && localPlaylist2.ops.isEmpty()) {
                    boolean upToDate = false;
                    if (!isBusy) {
                        List tracks = localPlaylist2.tracks;
                        int count;
                        if (tracks != null && tracks.isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (Object element3 : tracks) {
                                // The overflow guard trips only if the count passes
                                // Integer.MAX_VALUE.
                                if (FlowOps.isSoundCloudUri(((Track) element3).uri) && ++count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        upToDate = remoteById.trackCount == count;
                    }
                    if (!upToDate) {
                        localPlaylist2 = LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, null, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8384511);
                    }
                }
            }
            arrayList2.add(localPlaylist2);
        }
        ArrayList destination = new ArrayList();
        for (Object element4 : this.$playlists) {
            // Server playlists not claimed by a local entry, whether through an earlier link or a
            // name match here, become new local entries.
            if (!linkedHashSet.contains(((Playlist) element4).id)) {
                destination.add(element4);
            }
        }
        for (Object element5 : destination) {
            Playlist remote = (Playlist) element5;
            String id = remote.id;
            String owner = remote.ownerId;
            if (owner == null) {
                // A server playlist with no owner id gets the owner "public".
                owner = "public";
            }
            // The server id is passed twice and the merge time twice, alongside the server's name,
            // track count, description and etag.
            arrayList2.add(new LocalPlaylist(id, remote.name, owner, null, id, this.time, remote.trackCount, remote.description, this.time, false, null, remote.etag, 6756136));
        }
        // Sorting comes after all entries are added, so new server entries are ordered together
        // with local ones.
        return kotlin.collections.CollectionsKt.sortedWith(arrayList2, new PlaylistOrderComparator(this.$sortOrder, 0));
    }
}
