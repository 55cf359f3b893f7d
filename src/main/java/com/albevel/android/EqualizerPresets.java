/*
 * Keeps user equalizer presets as one stored string in NetworkUtils.eqUser and in prefs under
 * "eq_user". It finds which user preset matches the live equalizer, and pairs system preset names
 * with their indices while leaving out the hidden ones. load returns the empty list for a missing,
 * unusable or unparsable string, so callers never see a failure. save sets the state before prefs
 * and needs NetworkUtils.sp assigned, or it throws after the state has changed.
 */
package com.albevel.android;

import app.player.NetworkUtils;
import app.player.PresetNormalizer;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EqualizerPresets {
    public static final E4.p_2 json = h4.a_2.a(new app.json.JsonLambda(24));
    public static final D4.c_2 serializer = a.a_2.c(EqUserPreset.Companion.serializer());

    /**
     * A preset matches only while the equalizer is on and eqPresetIndex() is negative, and only
     * when its bands and the live bands are equal after PresetNormalizer.normalize. The first
     * match in stored order is returned, otherwise null. The live settings are read again for each
     * preset.
     */
    public static EqUserPreset findSelected() {
        Object obj;
        Iterator it = load().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            EqUserPreset eqUserPreset = (EqUserPreset) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eqUserPreset, "p");
            if (NetworkUtils.isEqEnabled() && NetworkUtils.eqPresetIndex() < 0 && PresetNormalizer.normalize(eqUserPreset.bands).equals(PresetNormalizer.normalize(NetworkUtils.eqBands()))) {
                break;
            }
        }
        return (EqUserPreset) obj;
    }

    public static List load() {
        String value = (String) NetworkUtils.eqUser.getValue();
        Object obj = null;
        // A string for which n4.m_2.t0 holds counts as no presets.
        if (n4.m_2.t0(value)) {
            value = null;
        }
        if (value != null) {
            try {
                obj = (List) json.b(value, serializer);
            } catch (Throwable th) {
                obj = R3.ResultKt.b(th);
            }
            if (obj instanceof kotlin.Result.Failure) {
                obj = null;
            }
        }
        return obj == null ? S3.EmptyList.i : (List) obj;
    }

    public static void save(ArrayList list) {
        String c = json.c(serializer, list);
        NetworkUtils.eqUser.setValue(c);
        SharedPreferences sharedPreferences = NetworkUtils.sp;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("eq_user", c).apply();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
    }

    // Pairs each name with its index, skipping the hidden indices.
    public static ArrayList indexed(List list) {
        // Indices come from each name's position in the list, so hidden ones leave gaps. For
        // example, [A, B, C] with hidden {1} gives (0, A) and (2, C). eqHidden is read again for
        // every name.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i >= 0) {
                String str = (String) next;
                R3.i_2 pair = !((Set) NetworkUtils.eqHidden.getValue()).contains(i) ? new R3.i_2(i, str) : null;
                if (pair != null) {
                    arrayList.add(pair);
                }
                i = i2;
            } else {
                S3.n_2.j0();
                throw null;
            }
        }
        return arrayList;
    }

    // The names the callers use: the Json under its other names, and the user presets as a property.
    public static final app.json.JsonFormat presets = (app.json.JsonFormat) json;
    public static final app.json.JsonFormat config = presets;
    public static final app.json.JsonFormat store = presets;

    public static List userPresets() {
        return load();
    }

    public static List getUserPresets() {
        return load();
    }

    /**
     * Copies into an ArrayList because save takes one.
     */
    public static void setUserPresets(List list) {
        save(new ArrayList(list));
    }

    public static ArrayList systemPresets(List names) {
        return indexed(names);
    }
}
