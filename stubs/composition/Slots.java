package composition;

/** Stand-in for androidx.compose.runtime.Composer.Companion under the name composition.Slots: EMPTY = Empty. */
public class Slots {
    public static final Object EMPTY = O.k_2.a;
}
