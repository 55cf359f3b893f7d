package f4;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under the renamed name f4.h: only the
 * arity is kept (FunctionReferenceImpl's raw Function supertype clashes with e4.e_2 in javac).
 */
public abstract class h extends Lambda<Object> {
    public h(int arity, Class owner, String name, String signature, int flags) {
        super(arity);
    }
}
