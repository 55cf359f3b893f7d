package O;

/** Stand-in for androidx.compose.runtime.Composer.Companion under the name O.ComposerEmpty (a = Empty, from O.k_2). */
public class ComposerEmpty extends k_2 {
}
