package collect;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

/** Readable alias of Guava's ImmutableList (CommandList extends it): EMPTY = of(). */
public class CommandLayout<E> extends ForwardingList<E> {
    public static final CommandList EMPTY = new CommandList<>(ImmutableList.of());

    private final ImmutableList<E> list;

    CommandLayout(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    protected ImmutableList<E> delegate() {
        return list;
    }
}
