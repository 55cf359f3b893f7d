package f4;

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name f4.q_2: i is element. */
public final class q_2 {
    public boolean i;
}
