package O;

/** Stand-in for androidx.compose.runtime.Composer under the name O.Composer: the O.o_2 wrapper. */
public class Composer extends o_2 {
    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
