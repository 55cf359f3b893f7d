package runtime;

/** Stand-in for androidx.compose.runtime.Composer.Companion under the name runtime.ComposerEmpty: EMPTY = Empty. */
public class ComposerEmpty {
    public static final Object EMPTY = O.k_2.a;
}
