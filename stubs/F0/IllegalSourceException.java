package F0;

/** Stand-in for kotlin.NoWhenBranchMatchedException under the name F0.IllegalSourceException. */
public final class IllegalSourceException extends e_2 {
}
