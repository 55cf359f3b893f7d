package jvm;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the name jvm.Intrinsics; the logic is in f4.j_2. */
public final class Intrinsics extends f4.j_2 {
}
