package T3;

import java.util.ListIterator;

/** Stand-in for kotlin.collections.builders.ListBuilder.Itr under the renamed name T3.a_2: the list iterator of T3.c_2. */
public class a_2 implements ListIterator {
    private final ListIterator real;

    a_2(ListIterator real) {
        this.real = real;
    }

    @Override public boolean hasNext() { return real.hasNext(); }
    @Override public Object next() { return real.next(); }
    @Override public boolean hasPrevious() { return real.hasPrevious(); }
    @Override public Object previous() { return real.previous(); }
    @Override public int nextIndex() { return real.nextIndex(); }
    @Override public int previousIndex() { return real.previousIndex(); }
    @Override public void remove() { real.remove(); }
    @Override public void set(Object o) { real.set(o); }
    @Override public void add(Object o) { real.add(o); }
}
