package n4;

import java.util.regex.Matcher;

/** Stand-in for kotlin.text.MatchResult (MatcherMatchResult) under the renamed name n4.j_2: b is the range. */
public final class j_2 {
    private final Matcher matcher;

    public j_2(Matcher matcher) {
        this.matcher = matcher;
    }

    public k4.b_2 b() {
        return new k4.d_2(matcher.start(), matcher.end() - 1, 1);
    }
}
