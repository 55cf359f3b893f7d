/*
 * Value holder for a preset id, a list of orbs and an accent int. Equality, hashing and the text
 * form are all built from these three fields, so two presets with equal fields compare equal.
 */
package app.player;

import java.util.List;

public final class AuraPreset {
    public final int accent;
    public final List orbs;
    public final String presetId;

    public AuraPreset(String presetId, List orbs, int accent) {
        this.presetId = presetId;
        this.orbs = orbs;
        this.accent = accent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuraPreset)) {
            return false;
        }
        AuraPreset other = (AuraPreset) obj;
        // Compares the id first, then the orbs with List.equals, then the accent, and stops at the
        // first difference.
        return !this.presetId.equals(other.presetId) ? false : !this.orbs.equals(other.orbs) ? false : this.accent == other.accent;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (idHash * 31 + orbsHash) * 31 + accent. For example, hashes 1 and
        // 2 with accent 3 give (31 + 2) * 31 + 3 = 1026.
        return (((this.presetId.hashCode() * 31 + this.orbs.hashCode()) * 31) + Integer.hashCode(this.accent));
    }

    @Override
    public String toString() {
        return "AuraPreset(id=" + this.presetId + ", orbs=" + this.orbs + ", accent=" + this.accent + ")";
    }
}
