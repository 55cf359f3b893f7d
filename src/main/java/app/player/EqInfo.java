/*
 * Holds an equalizer description: band count, minimum and maximum level, per-band center
 * frequencies and a preset list, with equals, hashCode and toString covering all five fields.
 * showPresetPicker takes its preset list from the presets field.
 */
package app.player;

import java.util.ArrayList;

public final class EqInfo {
    public final int bands;
    public final int minLevel;
    public final int maxLevel;
    /**
     * Both lists are stored as passed, without copying, so changes made through the caller's
     * reference show up here.
     */
    public final ArrayList centerFreqsHz;
    public final ArrayList presets;

    public EqInfo(int bands, int minLevel, int maxLevel, ArrayList centerFreqsHz, ArrayList presets) {
        this.bands = bands;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.centerFreqsHz = centerFreqsHz;
        this.presets = presets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EqInfo)) {
            return false;
        }
        EqInfo eqInfo = (EqInfo) other;
        if (this.bands != eqInfo.bands || this.minLevel != eqInfo.minLevel || this.maxLevel != eqInfo.maxLevel || !this.centerFreqsHz.equals(eqInfo.centerFreqsHz) || !this.presets.equals(eqInfo.presets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Draws on the same five fields as equals, starting from bands times 31.
        return this.presets.hashCode() + ((this.centerFreqsHz.hashCode() + e1.a_2.b(this.maxLevel, e1.a_2.b(this.minLevel, Integer.hashCode(this.bands) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EqInfo(bands=" + this.bands + ", minLevel=" + this.minLevel + ", maxLevel=" + this.maxLevel + ", centerFreqsHz=" + this.centerFreqsHz + ", presets=" + this.presets + ")";
    }
}
