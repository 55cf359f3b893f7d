package f4;

/** Stand-in for kotlin.jvm.internal.Ref.LongRef under the renamed name f4.t_2: i is element. */
public final class t_2 {
    public long i;
}
