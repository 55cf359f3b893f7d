package f4;

/** Stand-in for kotlin.jvm.internal.Ref.IntRef under the renamed name f4.s_2: i is element. */
public final class s_2 {
    public int i;
}
