/*
 * Keeps a list of artists in a Compose state and adds or removes one by urn. After each change it
 * writes the list to SharedPreferences under "artists", then bumps ArtistRevision.revision so
 * anything watching that counter sees the change. sp must be assigned before toggle for the write
 * to happen.
 */
package com.albevel.android;

import androidx.compose.runtime.MutableState;

import app.player.ArtistRevision;
import app.player.MultiLambda2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ArtistPrefs {
    public static SharedPreferences sp;
    public static final E4.p_2 json = h4.a_2.a(new MultiLambda2(8));
    public static final MutableState artists = O.b_2.r(S3.EmptyList.i);

    /**
     * Artists are matched by urn alone, so two Artist objects with the same urn count as one.
     */
    public static boolean contains(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "urn");
        List list = (List) artists.getValue();
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((Artist) it.next()).urn, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removal keeps the order of the others and drops every entry with that urn. Adding stores a
     * new Artist that carries only urn, name and imageUrl. The state is set before the write, so a
     * failed write still leaves the in-memory list changed.
     */
    public static void toggle(Artist artist) {
        ArrayList updated;
        String str = artist.urn;
        if (contains(str)) {
            Iterable iterable = (List) artists.getValue();
            updated = new ArrayList();
            for (Object obj : iterable) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((Artist) obj).urn, str)) {
                    updated.add(obj);
                }
            }
        } else {
            updated = S3.m_2.H0((List) artists.getValue(), new Artist(str, artist.name, artist.imageUrl));
        }
        artists.setValue(updated);
        try {
            SharedPreferences sharedPreferences = sp;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("artists", json.c(a.a_2.c(Artist.Companion.serializer()), (List) artists.getValue())).apply();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
        } catch (Throwable th) {
            R3.ResultKt.b(th);
        }
        // This runs after every toggle, whether or not the write worked; for example, 3 becomes 4.
        MutableState revision = ArtistRevision.revision;
        revision.setValue(((Number) revision.getValue()).intValue() + 1);
    }

    // The names the callers use: the library lists the followed artists, and saving one toggles it.
    public static final MutableState hiddenArtists = artists;

    /**
     * On an artist that is already in the list, this removes it, because it only toggles.
     */
    public static void save(Artist artist) {
        toggle(artist);
    }
}
