package W;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import O.o_2;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name W.d_2
 * (constructor key, block, tracked; h = invoke): holds a real ComposableLambdaImpl whose block
 * gets the composer as the O.o_2 the app's bodies cast it to.
 */
public class d_2 implements lambdas.ComposableLambda {
    public final ComposableLambdaImpl real;
    private Block block;

    public d_2(int key, Object block, boolean tracked) {
        real = new ComposableLambdaImpl(key, tracked, this.block = new Block(block));
    }

    public void update(Object block) {
        Block next = new Block(block);
        next.called = this.block.called;  // a restart calls real itself, with the arity called before
        real.update(this.block = next);
    }

    public Object h(Object c, Object changed) {
        return invoke(c, changed);
    }

    /** Of [changed] only the force bit goes on: real tells by its own identity whether this lambda is new. */
    @Override public Object invoke(Object c, Object changed) {
        block.called = 2;
        return real.invoke(o_2.of(c), ((Number) changed).intValue() & 1);
    }

    @Override public Object invoke(Object p1, Object c, Object changed) {
        block.called = 3;
        return real.invoke(p1, o_2.of(c), ((Number) changed).intValue());
    }

    @Override public Object invoke(Object p1, Object p2, Object c, Object changed) {
        block.called = 4;
        return real.invoke(p1, p2, o_2.of(c), ((Number) changed).intValue());
    }

    /**
     * The app's block, called with the composer wrapped (the real lambda restarts with the bare one).
     * Its arity is the block's, which Kotlin's cast to FunctionN checks; a block that is itself a
     * composable lambda (Kotlin's, or a d_2) has none of its own and takes the one it is called with.
     */
    static final class Block implements FunctionBase, Function2, Function3, Function4 {
        final Object block;
        int called;

        Block(Object block) {
            this.block = block;
        }

        @Override public int getArity() {
            return block instanceof FunctionBase ? ((FunctionBase) block).getArity()
                    : called != 0 && (block instanceof androidx.compose.runtime.internal.ComposableLambda || block instanceof d_2) ? called
                    : block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : 4;
        }

        @Override public Object invoke(Object c, Object changed) {
            return ((Function2) block).invoke(o_2.of(c), changed);
        }

        @Override public Object invoke(Object p1, Object c, Object changed) {
            return ((Function3) block).invoke(p1, o_2.of(c), changed);
        }

        @Override public Object invoke(Object p1, Object p2, Object c, Object changed) {
            return ((Function4) block).invoke(p1, p2, o_2.of(c), changed);
        }

        @Override public boolean equals(Object o) {
            return o instanceof Block && ((Block) o).block.equals(block);
        }

        @Override public int hashCode() {
            return block.hashCode();
        }
    }
}
