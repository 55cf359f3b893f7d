package O;

/** Stand-in for androidx.compose.runtime.MutableIntState under the name O.ListState (see O.d0_2). */
public class ListState extends d0_2 {
    public ListState(int value) {
        super(value);
    }
}
