/*
 * Builds the app's dialogs: a picker over the current audio output devices, an equalizer preset
 * picker, a form for a new preset, a language picker, a confirm dialog whose text starts from
 * body, and a dialog for a release tag and URL. Each show method checks its arguments, may skip
 * rebuilding depending on bits of i, and otherwise gathers its data (preferences, equalizer state,
 * device list, context) and hands a content lambda to showAlertDialog. After either branch each
 * one stores a restart object holding its original arguments on the scope returned by
 * composer.t(). saveAudioOutput writes a chosen output to Prefs.audioOutput, which
 * showAudioOutputPicker reads, and to shared preferences.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.albevel.android.EqUserPreset;
import com.albevel.android.EqualizerPresets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class EqDialogs {

    /**
     * Static composition local whose default comes from new E4.l_2(14); showAlertDialog reads it
     * through composer.k, and the two aliases near the end of the class are this same instance.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal dialogProvider =
            new androidx.compose.runtime.StaticProvidableCompositionLocal(new E4.l_2(14));

    /**
     * Shared frame for the dialogs here: content is wrapped in DialogContent(content, 1) and
     * passed with onDismiss to P2.a_2.b. Callers pass 54, which fills both argument slots so
     * neither argument is queried on the composer.
     */
    public static final void showAlertDialog(e4.a_2 onDismiss, W.d_2 content, O.o_2 composer, int i) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.Y(-213385079);
        // Bits 1-2 (value 6) are the onDismiss slot: when the caller left them clear,
        // composer.i(onDismiss) picks 4 or 2; otherwise the caller's bits are used as they are.
        // Bits 4-5 (value 48) do the same for content with 32 or 16.
        if ((i & 6) == 0) {
            dirty = (composer.i(onDismiss) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot, so it equals 18 only when the slots
        // hold 2 and 16 and bit 0 is clear. Example: i = 54 gives dirty = 54 and 54 & 19 = 18, so
        // the dialog is not rebuilt whenever composer.B() is true.
        if ((dirty & 19) == 18 && composer.B()) {
            composer.R();
        } else {
            // Any non-null value provided for this local is rejected.
            if (composer.k(dialogProvider) != null) {
                throw new ClassCastException();
            }
            // dirty & 14 passes on only the onDismiss slot bits, combined with 384.
            P2.a_2.b(onDismiss, null, W.i_2.d(-52971502, new DialogContent(content, 1), composer), composer, dirty & 14 | 384, 2);
        }
        // Runs after both branches, and the DialogRestart (selector 0) gets the caller's original
        // i rather than dirty.
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogRestart(onDismiss, content, i, 0);
        }
    }

    /**
     * Only bits 0-1 of i (mask 3) decide the skip here; onDismiss is never queried on the
     * composer. Devices whose type gets no name from AudioRouteUtil.deviceTypeName yield no option
     * and are dropped.
     */
    public static final void showAudioOutputPicker(e4.a_2 onDismiss, O.o_2 composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.Y(-1387726958);
        if ((i & 3) != 2 || !composer.B()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            AudioRouteUtil.emptyState.g();
            Iterable audioDevices = AudioRouteUtil.getOutputDevices(context);
            ArrayList arrayList = new ArrayList<>();
            for (Object device : audioDevices) {
                String deviceTypeName = AudioRouteUtil.deviceTypeName(((AudioDeviceInfo) device).getType());
                AudioOutputOption option = null;
                if (deviceTypeName != null) {
                    AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) device;
                    String describeDevice = AudioRouteUtil.describeDevice(audioDeviceInfo, deviceTypeName);
                    CharSequence productName = audioDeviceInfo.getProductName();
                    // A missing product name becomes an empty string, so AudioOutputOption never
                    // gets a null third argument.
                    String productText = productName != null ? productName.toString() : null;
                    if (productText == null) {
                        productText = "";
                    }
                    option = new AudioOutputOption(describeDevice, deviceTypeName, productText);
                }
                if (option != null) {
                    arrayList.add(option);
                }
            }
            // Keep only the first option for each id.
            HashSet hashSet = new HashSet<>();
            ArrayList arrayList2 = new ArrayList<>();
            for (Object candidate : arrayList) {
                if (hashSet.add(((AudioOutputOption) candidate).id)) {
                    arrayList2.add(candidate);
                }
            }
            // The deduplicated list goes to S3.m_2.L0 with OptionComparator(0); its result is both
            // the list shown and the list searched for the saved id below.
            List sortedWith = S3.m_2.L0(arrayList2, new OptionComparator(0));
            String selected = (String) Prefs.audioOutput.getValue();
            boolean isAuto = kotlin.jvm.internal.Intrinsics.areEqual(selected, "auto");
            if (!isAuto) {
                // Fall back to "auto" when the saved output is no longer available.
                boolean found = false;
                // An empty list skips the search, so found stays false and any saved value other
                // than "auto" is replaced. Example: saved id X with options whose ids are A and B
                // gives found = false and selected = "auto".
                if (!sortedWith.isEmpty()) {
                    Iterator it = sortedWith.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            found = false;
                            break;
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((AudioOutputOption) it.next()).id, selected)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    selected = "auto";
                }
            }
            // Only the local preselection changes; Prefs.audioOutput itself is not overwritten
            // here.
            showAlertDialog(onDismiss, W.i_2.d(533463989, new OptionListContent(onDismiss, sortedWith, selected, 1), composer), composer, 54);
        } else {
            composer.R();
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CallbackRestart(onDismiss, i, 2);
        }
    }

    /**
     * Options are keyed strings in a fixed order: "" and "off" with resource labels, then one
     * "user:"+name entry per user preset, then one entry per system preset keyed from "sys:" and
     * its number. The prefixes keep a user preset named "off" apart from the plain "off" key. The
     * skip test ORs the selected and onPick bits straight into i and compares with 146 under mask
     * 147.
     */
    public static final void showPresetPicker(String selected, e4.c_2 onPick, e4.a_2 onDismiss, O.o_2 composer, int i) {
        List eqPresets;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPick, "onPick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.Y(911544603);
        if ((((composer.g(selected) ? 4 : 2) | i | (composer.i(onPick) ? 32 : 16)) & 147) != 146 || !composer.B()) {
            EqInfo eqInfo = (EqInfo) EqualizerState.info.getValue();
            if (eqInfo != null) {
                eqPresets = eqInfo.presets;
            } else {
                eqPresets = null;
            }
            // When EqualizerState.info holds null, S3.v_2.i is used as the preset list; whichever
            // list is chosen goes both to EqualizerPresets.systemPresets and to DialogBodyContent.
            List presets = eqPresets == null ? S3.v_2.i : eqPresets;
            composer.W(1580976009);
            T3.c_2 options = new T3.c_2(10);
            options.add(new R3.i_2("", A1.j_2.V(2131361878, composer)));
            options.add(new R3.i_2("off", A1.j_2.V(2131361879, composer)));
            for (EqUserPreset preset : (List<EqUserPreset>) EqualizerPresets.userPresets()) {
                String name = preset.name;
                // A null user preset name makes this check throw, stopping the whole option build.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                options.add(new R3.i_2("user:".concat(name), preset.name));
            }
            for (R3.i_2 pair : (ArrayList<R3.i_2>) EqualizerPresets.systemPresets(presets)) {
                int intValue = ((Number) pair.i).intValue();
                options.add(new R3.i_2(A0.H_2.k("sys:", intValue), (String) pair.j));
            }
            T3.c_2 optionList = A1.j_2.f(options);
            composer.p(false);
            showAlertDialog(onDismiss, W.i_2.d(-2063851240, new DialogBodyContent(optionList, onPick, onDismiss, selected, presets), composer), composer, 54);
        } else {
            composer.R();
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenActionLambda(selected, onPick, onDismiss, i, 0);
        }
    }

    /**
     * Keeps two values across passes, a name starting as "" and a confirmed flag starting as
     * false, and passes both with the callbacks to CreatePresetContent. Each is made only when the
     * lookup returns O.k_2.a and is then stored with composer.h0, so later passes get the same
     * MutableState.
     */
    public static final void showCreatePresetDialog(e4.a_2 onDismiss, e4.e_2 onCreate, O.o_2 composer, int i) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCreate, "onCreate");
        composer.Y(-2078025967);
        if ((i & 6) == 0) {
            dirty = (composer.i(onDismiss) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.i(onCreate) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(-1955357669);
            Object rememberedValue = composer.L();
            Object composerEmpty = O.k_2.a;
            if (rememberedValue == composerEmpty) {
                rememberedValue = O.b_2.r("");
                composer.h0(rememberedValue);
            }
            androidx.compose.runtime.MutableState name = (androidx.compose.runtime.MutableState) rememberedValue;
            Object rememberedValue2 = A0.H_2.d(-1955356034, composer, false);
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = O.b_2.r(Boolean.FALSE);
                composer.h0(rememberedValue2);
            }
            androidx.compose.runtime.MutableState confirmed = (androidx.compose.runtime.MutableState) rememberedValue2;
            composer.p(false);
            // dirty & 14 carries onDismiss's slot bits, and 48 fills the content slot so
            // showAlertDialog does not query the content lambda.
            showAlertDialog(onDismiss, W.i_2.d(-985211954, new CreatePresetContent(name, confirmed, onDismiss, onCreate), composer), composer, dirty & 14 | 48);
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogRestart(onDismiss, onCreate, i, 1);
        }
    }

    /**
     * Only onPick's bits are derived here; onDismiss's slot is taken from i as given. The map from
     * buildLanguageOptions goes to OptionListContent with selector 2.
     */
    public static final void showLanguagePicker(e4.a_2 onDismiss, e4.c_2 onPick, O.o_2 composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPick, "onPick");
        composer.Y(-945058104);
        if ((((composer.i(onPick) ? 32 : 16) | i) & 19) != 18 || !composer.B()) {
            Map languages = buildLanguageOptions(composer);
            showAlertDialog(onDismiss, W.i_2.d(-844356283, new OptionListContent(onPick, languages, onDismiss, 2), composer), composer, 54);
        } else {
            composer.R();
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PickerRestart(i, 0, onDismiss, onPick);
        }
    }

    /**
     * body is the only String parameter without a null check. Mask 9363 covers bit 0 and the low
     * bit of the title, body, confirm, onDismiss and onConfirm slots, and onDismiss's bit 1024
     * comes only from i.
     */
    public static final void showConfirmDialog(String title, String body, String confirm, e4.a_2 onDismiss, e4.c_2 onConfirm, O.o_2 composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirm, "confirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        composer.Y(-1193023560);
        if ((((composer.g(title) ? 4 : 2) | i | (composer.g(body) ? 32 : 16) | (composer.g(confirm) ? 256 : 128) | (composer.i(onConfirm) ? 16384 : 8192)) & 9363) != 9362 || !composer.B()) {
            composer.W(-1238445277);
            Object rememberedValue = composer.L();
            // The text state is built from body only on the first pass; later calls with a
            // different body keep the remembered text.
            if (rememberedValue == O.k_2.a) {
                rememberedValue = O.b_2.r(body);
                composer.h0(rememberedValue);
            }
            androidx.compose.runtime.MutableState text = (androidx.compose.runtime.MutableState) rememberedValue;
            composer.p(false);
            showAlertDialog(onDismiss, W.i_2.d(-1998073227, new DialogBodyContent(title, text, onDismiss, onConfirm, confirm), composer), composer, 54);
        } else {
            composer.R();
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ConfirmDialogRestart(title, body, confirm, onDismiss, onConfirm, i);
        }
    }

    /**
     * Reads the context and the current ReleaseStore.state value on each pass that is not skipped;
     * the restart reuses ScreenActionLambda with selector 1, where showPresetPicker uses 0.
     */
    public static final void showUrlDialog(String tag, String url, e4.a_2 onDismiss, O.o_2 composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.Y(384768680);
        if ((((composer.g(tag) ? 4 : 2) | i | (composer.g(url) ? 32 : 16)) & 147) != 146 || !composer.B()) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            ReleaseVariant releaseVariant = (ReleaseVariant) ReleaseStore.state.getValue();
            showAlertDialog(onDismiss, W.i_2.d(-1625029147, new DialogBodyContent(tag, releaseVariant, context, url, onDismiss), composer), composer, 54);
        } else {
            composer.R();
        }
        O.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenActionLambda(tag, url, onDismiss, i, 1);
        }
    }

    /**
     * Sets the in-memory Prefs.audioOutput first, then stores the value under "audio_output" with
     * apply, which writes to disk asynchronously, and only then calls onSaved. If Prefs.sp was
     * never set, the in-memory value has already changed when the exception is thrown, and onSaved
     * is not called.
     */
    public static final void saveAudioOutput(e4.a_2 onSaved, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        Prefs.audioOutput.setValue(value);
        SharedPreferences sp = Prefs.sp;
        if (sp == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
            // Never reached, because the call above always throws.
            throw null;
        }
        sp.edit().putString("audio_output", value).apply();
        onSaved.invoke();
    }

    /**
     * Ten entries: "system" is labelled from a string resource, and the nine language codes after
     * it carry fixed labels written in their own language. The array order is the order handed to
     * S3.B_2.V.
     */
    public static final Map buildLanguageOptions(O.o_2 composer) {
        composer.W(1208355676);
        Map mapOf = S3.B_2.V(new R3.i_2[]{new R3.i_2("system", A1.j_2.V(2131362461, composer)), new R3.i_2("en", "English"), new R3.i_2("ru", "Русский"), new R3.i_2("be", "Беларуская"), new R3.i_2("zh", "中文"), new R3.i_2("de", "Deutsch"), new R3.i_2("fr", "Français"), new R3.i_2("es", "Español"), new R3.i_2("tr", "Türkçe"), new R3.i_2("ko", "한국어")});
        composer.p(false);
        return mapOf;
    }

    // The names the callers use.
    public static final androidx.compose.runtime.ProvidableCompositionLocal localEq = dialogProvider;
    /**
     * Both aliases are the very object dialogProvider holds, so a value provided through either is
     * what showAlertDialog reads.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal dialogLocal = dialogProvider;

    /** The release notes of an update: tag and its details (the asset URL) in the URL dialog. */
    public static final void ReleaseDialog(String tag, String url, e4.a_2 onDismiss, O.o_2 composer, int i) {
        // Passes i through unchanged, so the caller's slot bits apply to showUrlDialog's tag, url
        // and onDismiss.
        showUrlDialog(tag, url, onDismiss, composer, i);
    }
}
