package n4;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under the renamed name n4.a_2: a is UTF_8. */
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
