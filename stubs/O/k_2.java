package O;

import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.runtime.Composer.Companion under the name O.k_2: a = Empty. */
public class k_2 {
    public static final Object a = Composer.Companion.getEmpty();
}
