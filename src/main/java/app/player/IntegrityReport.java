/*
 * Immutable counts of items checked, removed and queued for redownload, with equality, hash and
 * string form all taken over the same three fields.
 */
package app.player;

public final class IntegrityReport {
    public final int checked;
    public final int removed;
    public final int redownload;

    public IntegrityReport(int checked, int removed, int redownload) {
        this.checked = checked;
        this.removed = removed;
        this.redownload = redownload;
    }

    public final int getChecked() {
        return this.checked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegrityReport)) {
            return false;
        }
        IntegrityReport integrityReport = (IntegrityReport) obj;
        // Two reports are equal only when all three counts match.
        if (this.checked != integrityReport.checked || this.removed != integrityReport.removed || this.redownload != integrityReport.redownload) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The checked hash is multiplied by 31 and combined with removed through e1.a_2.b, and the
        // redownload hash is then added. Because this uses the same three fields as equals, equal
        // reports get equal hashes.
        return Integer.hashCode(this.redownload) + e1.a_2.b(this.removed, Integer.hashCode(this.checked) * 31, 31);
    }

    public final String toString() {
        return "IntegrityReport(checked=" + this.checked + ", removed=" + this.removed + ", redownload=" + this.redownload + ")";
    }
}
