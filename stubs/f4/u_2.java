package f4;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name f4.u_2: i is element. */
public final class u_2 {
    public Object i;
}
