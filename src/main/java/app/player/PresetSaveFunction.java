/*
 * Callback over a captured list with two modes. Mode 0 turns an index into an "at:" key built from
 * that track's id. Any other mode saves the list as a named user equalizer preset and applies it.
 */
package app.player;

import app.json.PlaybackState;
import com.albevel.android.EqUserPreset;
import com.albevel.android.EqualizerPresets;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.List;

public final class PresetSaveFunction implements e4.c_2 {
    public final int mode;
    public final List items;

    public PresetSaveFunction(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object a(Object obj) {
        int mode = this.mode;
        List list = this.items;
        switch (mode) {
            case 0:
                return e1.a_2.e("at:", ((Track) list.get(((Integer) obj).intValue())).id);
            default:
                String name = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                PlaybackState savedEqName = EqualizerPresets.store;
                // The band values are joined with "," into one string, which is both stored and
                // applied.
                String bands = S3.m_2.B0(list, ",", null, null, null, 62);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bands, "bands");
                // The name is trimmed and then limited with a length of 32. If nothing remains,
                // nothing is saved and only Unit is returned.
                String stripped = n4.m_2.K0(n4.m_2.M0(name).toString(), 32);
                if (stripped.length() != 0) {
                    // a preset with the same name is replaced by the new one
                    Iterable presets = EqualizerPresets.getUserPresets();
                    // The new preset is appended after the kept ones, so a replaced name moves to
                    // the end of the list.
                    ArrayList kept = new ArrayList<>();
                    for (Object preset : presets) {
                        if (!n4.t_2.Y(((EqUserPreset) preset).name, stripped)) {
                            kept.add(preset);
                        }
                    }
                    EqualizerPresets.setUserPresets(S3.m_2.H0(kept, new EqUserPreset(stripped, bands)));
                    // Applies the saved bands right after storing them.
                    AppStorage.applyEqualizer(-1, bands, true);
                }
                return R3.z_2.a;
        }
    }
}
