package n4;

import java.util.regex.Pattern;

/** Stand-in for kotlin.text.Regex under the renamed name n4.l_2: i is the native pattern, c(input) replace(input, ""). */
public final class l_2 {
    public final Pattern i;

    public l_2(String pattern) {
        this.i = Pattern.compile(pattern);
    }

    public String c(CharSequence input) {
        return i.matcher(input).replaceAll("");
    }
}
