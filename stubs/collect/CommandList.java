package collect;

import com.google.common.collect.ImmutableList;
import java.util.Collection;

/** Readable alias of Guava's ImmutableList: of and copyOf. */
public class CommandList<E> extends CommandLayout<E> {
    CommandList(ImmutableList<E> list) {
        super(list);
    }

    public static <E> CommandList<E> of(E e1, E e2) {
        return new CommandList<>(ImmutableList.of(e1, e2));
    }

    public static <E> CommandList<E> copyOf(Collection<? extends E> elements) {
        return new CommandList<>(ImmutableList.copyOf(elements));
    }
}
