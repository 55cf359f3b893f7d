package R3;

import java.util.Objects;

/** Stand-in for kotlin.Pair under the renamed name R3.i_2 ({@code i} = first, {@code j} = second). */
public class i_2 {
    public final Object i;
    public final Object j;

    public i_2(Object first, Object second) {
        this.i = first;
        this.j = second;
    }

    @Override public boolean equals(Object o) {
        return o instanceof i_2 && Objects.equals(i, ((i_2) o).i) && Objects.equals(j, ((i_2) o).j);
    }

    @Override public int hashCode() { return Objects.hashCode(i) * 31 + Objects.hashCode(j); }

    @Override public String toString() { return "(" + i + ", " + j + ")"; }
}
