/*
 * Keeps car scenarios as one stored string in NetworkUtils.carScenarios and in prefs under
 * "car_scenarios", and finds scenarios by id, by address in apps, or by an empty apps map. Every
 * lookup calls loadAll, which parses the stored string again each time. If there is no usable
 * string, or parsing fails, loadAll builds a single "default" scenario from the separate car
 * settings, and that fallback is never saved. saveAll sets the state before prefs, so with
 * NetworkUtils.sp unset it throws after the state has already changed. The public aliases at the
 * end forward to these methods.
 */
package com.albevel.android;

import app.player.NetworkUtils;

import S3.B_2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CarScenarios {
    public static final E4.p_2 json = h4.a_2.a(new app.json.JsonLambda(10));
    public static final D4.c_2 serializer = a.a_2.c(CarScenario.Companion.serializer());

    /**
     * Returns the first scenario, in stored order, whose apps map is empty and whose id is not
     * excludeId; returns null when there is none.
     */
    public static CarScenario findEmptyExcept(String excludeId) {
        Object obj;
        Iterator it = loadAll().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            CarScenario carScenario = (CarScenario) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(carScenario.id, excludeId) && carScenario.apps.isEmpty()) {
                break;
            }
        }
        return (CarScenario) obj;
    }

    // Clears the key from every scenario that holds it.
    public static void clearKey(String key) {
        // The do-while only looks for a first match and returns without saving when there is none.
        // Only when some scenario has the key is the whole list rebuilt in order and saved. Each
        // matching scenario is replaced by a copy that gets "" in the key position.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        List list = loadAll();
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            do {
                if (!it.hasNext()) {
                    return;
                }
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((CarScenario) it.next()).key, key));
            ArrayList updated = new ArrayList(S3.o_2.k0(list, 10));
            for (CarScenario carScenario : (List<CarScenario>) list) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(carScenario.key, key)) {
                    carScenario = CarScenario.copy$default(carScenario, null, null, null, null, false, false, "", 127);
                }
                updated.add(carScenario);
            }
            saveAll(updated);
        }
    }

    /**
     * An address held in some scenario's apps comes first. Otherwise, or when address is null, the
     * first scenario with no apps is returned. Null when neither exists.
     */
    public static CarScenario findFor(String address) {
        Iterable loadAll = loadAll();
        if (address != null) {
            Iterator it = loadAll.iterator();
            Object match;
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!((CarScenario) match).apps.containsKey(address));
            CarScenario carScenario = (CarScenario) match;
            if (carScenario != null) {
                return carScenario;
            }
        }
        for (Object next : loadAll) {
            if (((CarScenario) next).apps.isEmpty()) {
                return (CarScenario) next;
            }
        }
        return null;
    }

    /**
     * A string for which n4.m_2.t0 holds is treated like no string at all, so control goes
     * straight to the fallback.
     */
    public static List loadAll() {
        String rawCarScenarios = (String) NetworkUtils.carScenarios.getValue();
        if (n4.m_2.t0(rawCarScenarios)) {
            rawCarScenarios = null;
        }
        if (rawCarScenarios != null) {
            Object value;
            try {
                value = (List) json.b(rawCarScenarios, serializer);
            } catch (Throwable th) {
                value = R3.ResultKt.b(th);
            }
            // A parse failure falls through to the fallback instead of propagating.
            List list = (List) (!(value instanceof kotlin.Result.Failure) ? value : null);
            if (list != null) {
                return list;
            }
        }
        Iterable carAppAllow = (Set) NetworkUtils.carAppAllow.getValue();
        int capacity = B_2.U(S3.o_2.k0(carAppAllow, 10));
        // The fallback maps each allowed app to itself, with an initial capacity never below 16.
        // For example, carAppAllow {a, b} gives apps {a=a, b=b}, with source, mode, auto-play,
        // resume and key copied from the single car settings.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : carAppAllow) {
            linkedHashMap.put(obj, (String) obj);
        }
        return A1.j_2.N(new CarScenario("default", linkedHashMap, (String) NetworkUtils.carSource.getValue(), (String) NetworkUtils.carMode.getValue(), (Boolean) NetworkUtils.carAutoPlay.getValue(), (Boolean) NetworkUtils.carResume.getValue(), (String) NetworkUtils.carKey.getValue(), 2));
    }

    /**
     * Writes the same text to the state and to prefs, so readers of either see one list; loadAll
     * picks it up on its next call.
     */
    public static void saveAll(ArrayList list) {
        String c = json.c(serializer, list);
        NetworkUtils.carScenarios.setValue(c);
        SharedPreferences sharedPreferences = NetworkUtils.sp;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("car_scenarios", c).apply();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
    }

    // Finds another scenario that shares one of this scenario's addresses.
    public static CarScenario resolve(CarScenario carScenario) {
        // Addresses are tried in the map's key order. For each one, loadAll runs again and is
        // scanned, and the first scenario with another id that holds that address is returned. An
        // empty apps map instead asks for another empty scenario.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carScenario, "s");
        Map apps = carScenario.apps;
        String id = carScenario.id;
        if (apps.isEmpty()) {
            return findEmptyExcept(id);
        }
        for (Object key : apps.keySet()) {
            String str2 = (String) key;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "address");
            Iterator it2 = loadAll().iterator();
            while (it2.hasNext()) {
                CarScenario carScenario2 = (CarScenario) it2.next();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(carScenario2.id, id) && carScenario2.apps.containsKey(str2)) {
                    return carScenario2;
                }
            }
        }
        return null;
    }

    // The names the callers use.
    public static final E4.p_2 format = json;
    public static final E4.p_2 config = json;

    public static CarScenario forAddress(String address) {
        return findFor(address);
    }

    public static CarScenario find(CarScenario carScenario) {
        return resolve(carScenario);
    }

    public static List getAll() {
        return loadAll();
    }

    /**
     * No scenario is deleted; only the matching keys are cleared.
     */
    public static void remove(String key) {
        clearKey(key);
    }
}
