/*
 * One callback class that covers many small jobs, selected by the kind given at construction. Some
 * kinds map a value to a key or label, for tracks, download candidates, devices, playlists, bytes
 * and map entries. One configures a JSON builder, and one parses "key value" lines into
 * KeyValueStore.map. The rest take a new setting value: most update the matching AppSettings state
 * first and then write it through AppSettings.sp. Passing a value of the wrong type for the kind
 * fails with a ClassCastException.
 */
package app.player;

import kotlin.Unit;
import android.content.SharedPreferences;
import com.albevel.android.DownloadCandidate;
import com.albevel.android.Playlist;
import com.albevel.android.Track;
import e4.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreferenceSetter implements Function1 {
    public final int kind;

    public PreferenceSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        String text;
        Object result;
        DownloadCandidate candidate;
        SharedPreferences prefs;
        boolean enabled;
        float amount;
        switch (kind) {
            case 0:
                Track track = (Track)value;
                Intrinsics.checkNotNullParameter(track, "it");
                // Kind 0 maps a track to its id.
                result = track.id;
                break;
            case 1:
                app.json.JsonConfigBuilder builder = (app.json.JsonConfigBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                // Kind 1 makes the JSON configuration skip fields it does not recognise and coerce
                // unsuitable values instead of failing.
                builder.ignoreUnknownKeys = true;
                builder.coerceInputValues = true;
                result = Unit.INSTANCE;
                break;
            case 2:
                candidate = (DownloadCandidate)value;
                Intrinsics.checkNotNullParameter(candidate, "it");
                text = candidate.quality;
                if (text == null) {
                    text = "?";
                }

                // Kind 2 builds a label from the type and quality. Example: type "hls" with no
                // quality gives "hls/?".
                result = candidate.type + "/" + text;
                break;
            case 3:
                candidate = (DownloadCandidate)value;
                Intrinsics.checkNotNullParameter(candidate, "it");
                boolean progressive = Intrinsics.areEqual(candidate.type, "progressive");
                // Kind 3 gives progressive candidates 0 and all others 1, so an ascending sort by
                // this key puts progressive ones first.
                result = progressive ? 0 : 1;
                break;
            case 4:
                String line = (String)value;
                Intrinsics.checkNotNullParameter(line, "line");
                int space = n4.m_2.q0(line, ' ', 0, 6);
                // Kind 4 ignores any line whose space index is not positive, so there is never an
                // empty key.
                if (space > 0) {
                    ConcurrentHashMap map = KeyValueStore.map;
                    // The key is the text before the space and the value is everything after it.
                    // Example: index 5 in "alpha beta gamma" gives key "alpha" and value "beta
                    // gamma".
                    String key = line.substring(0, space);
                    Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                    text = line.substring(space + 1);
                    Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                    // putIfAbsent keeps the first value seen for a key; later duplicate lines do
                    // not replace it.
                    map.putIfAbsent(key, text);
                }

                result = Unit.INSTANCE;
                break;
            case 5:
                Object[] args = new Object[1];
                Byte it = (Byte)value;
                args[0] = it;
                // Kind 5 prints a byte as two hex digits. Negative bytes print as unsigned: 10
                // gives "0a" and -1 gives "ff".
                result = String.format("%02x", Arrays.copyOf(args, 1));
                break;
            case 6:
                Map.Entry entry = (Map.Entry)value;
                Object key = entry.getKey();
                Object entryValue = entry.getValue();
                // Kind 6 joins an entry as "key value", the same layout kind 4 parses.
                result = key + " " + entryValue;
                break;
            case 7:
                enabled = ((Boolean)value).booleanValue();

                // Boolean kinds update the in-memory state before persisting it. If sp was never
                // assigned, the state has already changed when the exception is thrown.
                AppSettings.storageFirst.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    // This call always throws, so the following "throw null" only satisfies the
                    // compiler's flow checks.
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "storage_first", enabled);
                result = Unit.INSTANCE;
                break;
            case 8:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.siblingShare.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "sibling_share", enabled);
                result = Unit.INSTANCE;
                break;
            case 9:
                PairedDevice device = (PairedDevice)value;
                Intrinsics.checkNotNullParameter(device, "it");
                result = device.address;
                break;
            case 10:
                Playlist playlist = (Playlist)value;
                Intrinsics.checkNotNullParameter(playlist, "it");
                result = "src:" + playlist.source;
                break;
            case 11:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.crossfade.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "crossfade", enabled);
                result = Unit.INSTANCE;
                break;
            case 12:
                amount = ((Number)value).floatValue();

                prefs = AppSettings.sp;
                // Kind 12 truncates the slider value toward zero before passing it with 1 and 30
                // to r0.c_2.O. Example: 4.7 becomes 4.
                int seconds = r0.c_2.O((int)amount, 1, 30);
                // Nothing is written when the result equals the current crossfade seconds. This
                // avoids redundant state updates and preference writes while a slider is dragged.
                if (seconds != AppSettings.getCrossfadeSeconds()) {
                    Integer _integer = seconds;
                    AppSettings.crossfadeSeconds.setValue(_integer);
                    prefs = AppSettings.sp;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }

                    prefs.edit().putInt("crossfade_seconds", seconds).apply();
                }

                result = Unit.INSTANCE;
                break;
            case 13:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.streamTags.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "stream_tags", enabled);
                result = Unit.INSTANCE;
                break;
            case 14:
                enabled = ((Boolean)value).booleanValue();

                // Kind 14 sets offline and offlineManual together and saves both keys in one
                // editor, so the two stored flags always match.
                AppSettings.offline.setValue(enabled);
                AppSettings.offlineManual.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                prefs.edit().putBoolean("offline", enabled).putBoolean("offline_manual", enabled).apply();
                result = Unit.INSTANCE;
                break;
            case 15:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.autoOffline.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "auto_offline", enabled);
                result = Unit.INSTANCE;
                break;
            case 16:
                enabled = ((Boolean)value).booleanValue();

                // Kind 16 ignores the value unless isHqAllowed() is true; the stored hq_streaming
                // flag stays as it was.
                if (AppSettings.isHqAllowed()) {
                    AppSettings.hqStreaming.setValue(enabled);
                    prefs = AppSettings.sp;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }

                    A0.H_2.v(prefs, "hq_streaming", enabled);
                }

                result = Unit.INSTANCE;
                break;
            case 17:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.playBlocked.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "play_blocked", enabled);
                result = Unit.INSTANCE;
                break;
            case 18:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.anonFallback.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "anon_fallback", enabled);
                result = Unit.INSTANCE;
                break;
            case 19:
                enabled = ((Boolean)value).booleanValue();

                AppSettings.prefetchWifiOnly.setValue(enabled);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                A0.H_2.v(prefs, "prefetch_wifi_only", enabled);
                result = Unit.INSTANCE;
                break;
            case 20:
                // Kind 20 hands the raw Boolean to AppSettings.updateToggle, which handles both
                // state and storage.
                AppSettings.updateToggle((Boolean)value);
                result = Unit.INSTANCE;
                break;
            case 21:
                amount = ((Number)value).floatValue();

                AppSettings.backgroundBlurRadius.setValue(amount);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                // Float settings, kinds 21 to 24, are stored as given with no range check. apply()
                // writes asynchronously.
                prefs.edit().putFloat("background_blur_radius", amount).apply();
                result = Unit.INSTANCE;
                break;
            case 22:
                amount = ((Number)value).floatValue();

                AppSettings.backgroundDim.setValue(amount);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                prefs.edit().putFloat("background_dim", amount).apply();
                result = Unit.INSTANCE;
                break;
            case 23:
                amount = ((Number)value).floatValue();

                AppSettings.headerAlpha.setValue(amount);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                prefs.edit().putFloat("header_alpha", amount).apply();
                result = Unit.INSTANCE;
                break;
            case 24:
                amount = ((Number)value).floatValue();

                AppSettings.footerAlpha.setValue(amount);
                prefs = AppSettings.sp;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }

                prefs.edit().putFloat("footer_alpha", amount).apply();
                result = Unit.INSTANCE;
                break;
            case 25:
                AppSettings.updateSelection((Integer)value);
                result = Unit.INSTANCE;
                break;
            case 26:
                enabled = ((Boolean)value).booleanValue();

                prefs = AppSettings.sp;
                // Kind 26 switches the gradient on with a color taken from GradientPalettes.colors
                // through S3.m_2.v0. Switching it off sets 0.
                AppSettings.setGradient(enabled ? ((Number) S3.m_2.v0(GradientPalettes.colors)).intValue() : 0);
                result = Unit.INSTANCE;
                break;
            case 27:
                int color = ((Number)value).intValue();
                // Kind 27 calls prepareGradient before setGradient, so the preparation runs before
                // the chosen color is applied.
                AppSettings.prepareGradient();
                AppSettings.setGradient(color);
                result = Unit.INSTANCE;
                break;
            case 28:
                enabled = ((Boolean)value).booleanValue();

                prefs = AppSettings.sp;
                // Kind 28 maps on to -1 and off to 0 for setColorOverride.
                AppSettings.setColorOverride(enabled ? -1 : 0);
                result = Unit.INSTANCE;
                break;
            default:
                // Any kind above 28 treats the value as an Integer color override. An unexpected
                // kind therefore fails with a cast error unless the value is an Integer.
                AppSettings.setColorOverride((Integer)value);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
