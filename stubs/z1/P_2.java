package z1;

import androidx.media3.common.PlaybackException;

/** Stand-in for androidx.media3.common.PlaybackException: b() = getErrorCodeName(); keeps the real message, cause and code. */
public final class P_2 extends PlaybackException {
    public final PlaybackException real;

    public P_2(PlaybackException real) {
        // Copies only message, cause and code; any subclass data stays on real.
        super(real.getMessage(), real.getCause(), real.errorCode);
        this.real = real;
    }

    public static P_2 of(PlaybackException real) {
        return real == null ? null : real instanceof P_2 ? (P_2) real : new P_2(real);
    }

    public String b() {
        return getErrorCodeName();
    }

    public String codeName() {
        return getErrorCodeName();
    }
}
