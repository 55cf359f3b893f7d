package S3;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.collections.IndexingIterable (R8 group, kind 0) under the renamed name S3.z_2: withIndex over an iterator factory. */
public final class z_2 implements Iterable {
    private final Function0 iteratorFactory;

    public z_2(int kind, Function0 iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator iterator() {
        return new A_2((Iterator) iteratorFactory.invoke());
    }
}
