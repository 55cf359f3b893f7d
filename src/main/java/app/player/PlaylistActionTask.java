/*
 * A no-argument action whose kind decides what b() does and how it reads the four loosely typed
 * fields. Each specialised constructor fixes the kind and the slots its arguments go into, and b()
 * casts them back from those same slots. The branches submit text with a flag, refresh downloads
 * or set dialog states, remove a cached track or playlist and then launch a toast task, add a
 * track to a local playlist, open a track, and open a playlist. Pairing a kind with another
 * constructor's field layout makes those casts fail.
 */
package app.player;

import android.content.Context;

import com.albevel.android.App;
import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Playlist;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.List;

public final class PlaylistActionTask implements e4.a_2 {
    public final int kind;

    public final Object state;
    public final Object extra;
    public final Object target;
    public final Object owner;

    /**
     * Stores its arguments with the caller's kind as given. Kinds 1, 3 and 5 have dedicated
     * constructors below, and state must be a MutableState for every branch that reads it.
     */
    public PlaylistActionTask(Object owner, Object target, androidx.compose.runtime.MutableState state, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.state = state;
        this.extra = extra;
    }
    public PlaylistActionTask(Context context, androidx.compose.runtime.MutableState dialogState, androidx.compose.runtime.MutableState actionState, androidx.compose.runtime.MutableState optionState) {
        this.kind = 1;
        this.owner = context;
        this.state = dialogState;
        this.extra = actionState;
        this.target = optionState;
    }
    public PlaylistActionTask(e4.a_2 onDone, LocalPlaylist localPlaylist, Track track, Context context) {
        this.kind = 3;
        this.target = onDone;
        this.owner = localPlaylist;
        this.state = track;
        this.extra = context;
    }
    public PlaylistActionTask(G2.z_2 player, Playlist playlist, e4.c_2 callback, androidx.compose.runtime.MutableState selection) {
        this.kind = 5;
        this.owner = player;
        this.target = playlist;
        this.extra = callback;
        this.state = selection;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = R3.z_2.a;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.ProvidableCompositionLocal dialogLocal = DialogLocals.current;
                // Kind 0: the text in state passes through n4.m_2.M0 and goes to owner's h
                // together with extra's Boolean. Only after that does target's b() run.
                String it = n4.m_2.M0((String) ((androidx.compose.runtime.MutableState) this.state).getValue()).toString();
                Boolean value = (Boolean) ((androidx.compose.runtime.MutableState) this.extra).getValue();
                value.booleanValue();
                ((e4.e_2) this.owner).h(it, value);
                ((e4.a_2) this.target).b();
                return unit;
            }
            case 1: {
                // Kind 1: a refresh runs when a user is stored or the auth token is non-empty.
                // With no user and an empty token, state is set to true and extra to 'refresh'
                // instead.
                if (AppStorage.getUser() != null || ((String) AppStorage.authToken.getValue()).length() != 0) {
                    DownloadRepository downloadRepository = DownloadRepository.INSTANCE;
                    DownloadRepository.refresh((Context) this.owner, ((Boolean) ((androidx.compose.runtime.MutableState) this.target).getValue()).booleanValue());
                } else {
                    ((androidx.compose.runtime.MutableState) this.state).setValue(Boolean.TRUE);
                    ((androidx.compose.runtime.MutableState) this.extra).setValue("refresh");
                }
                return unit;
            }
            case 2: {
                ((androidx.compose.runtime.MutableState) this.state).setValue(null);
                TrackCache trackCache = TrackCache.INSTANCE;
                if (TrackCache.ids().contains((String) this.owner)) {
                    TrackCache.remove((Context) this.target, (String) this.owner);
                }
                App.Companion.getClass();
                q4.B_2.u(App.appScope, v4.m_2.a, new SizeToastTask((List) this.extra, (Context) this.target, null), 2);
                return unit;
            }
            case 3: {
                ((e4.a_2) this.target).b();
                // Kind 3: onDone runs first. The toast uses the first resource when addTrack
                // returns true and the second when it returns false.
                int i = 2131361800;
                LocalPlaylist localPlaylist = (LocalPlaylist) this.owner;
                String playlistId = localPlaylist.id;
                if (!LocalPlaylistManager.INSTANCE.addTrack((Track) this.state, playlistId)) {
                    i = 2131362276;
                }
                Context context = (Context) this.extra;
                A0.H_2.u(context, i, context, 0);
                return unit;
            }
            case 4: {
                // Kind 4: the remembered track is used only if its id equals extra. Otherwise the
                // player's current item is converted, and with neither available nothing happens.
                Track current = (Track) ((androidx.compose.runtime.MutableState) this.state).getValue();
                G2.z_2 player = (G2.z_2) this.owner;
                Track trackSelected = null;
                if (current != null && kotlin.jvm.internal.Intrinsics.areEqual(current.id, (String) this.extra)) {
                    trackSelected = current;
                }
                // fall back to the player's current item
                if (trackSelected == null) {
                    z1.G_2 item = player.a();
                    if (item != null) {
                        trackSelected = TrackMapper.toTrack(item);
                    }
                }

                if (trackSelected != null) {
                    Context context = (Context) this.target;
                    A0.H_2.u(context, 2131362302, context, 0);

                    TextUtils2 textUtils = TextUtils2.INSTANCE;
                    TextUtils2.openTrack(player, trackSelected, new ContextFactory(0, context));
                }
                return unit;
            }
            case 5: {
                TextUtils2 textUtils = TextUtils2.INSTANCE;
                Playlist playlist = (Playlist) this.target;
                // Kind 5: the current selection list in state goes to openPlaylist together with
                // the playlist id and callback.
                List selection = (List) ((androidx.compose.runtime.MutableState) this.state).getValue();
                TextUtils2.openPlaylist((G2.z_2) this.owner, playlist.id, selection, (e4.c_2) this.extra, 8);
                return unit;
            }
            default: {
                ((androidx.compose.runtime.MutableState) this.state).setValue(null);
                TrackCache trackCache = TrackCache.INSTANCE;
                if (TrackCache.ids().contains(((Playlist) this.owner).id)) {
                    TrackCache.remove((Context) this.target, ((Playlist) this.owner).id);
                }
                App.Companion.getClass();
                q4.B_2.u(App.appScope, v4.m_2.a, new TrackCountToast((List) this.extra, (Context) this.target, null), 2);
                return unit;
            }
        }
    }
}
