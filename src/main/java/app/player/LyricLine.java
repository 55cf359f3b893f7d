/*
 * Immutable value pairing a timestamp in milliseconds with a line of text. Equality, hashing and
 * the string form all use both fields, and the constructor rejects a null text.
 */
package app.player;

public final class LyricLine {
    public final long timeMs;
    public final String text;

    public LyricLine(long timeMs, String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.timeMs = timeMs;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricLine)) {
            return false;
        }
        LyricLine lyricLine = (LyricLine) obj;
        if (this.timeMs != lyricLine.timeMs) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, lyricLine.text);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × hash(timeMs) + hash(text), so lines with equal time and text always
        // hash alike.
        return this.text.hashCode() + (Long.hashCode(this.timeMs) * 31);
    }

    @Override
    public final String toString() {
        return "LyricLine(timeMs=" + this.timeMs + ", text=" + this.text + ")";
    }
}
