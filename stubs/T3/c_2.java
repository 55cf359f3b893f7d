package T3;

import java.util.ArrayList;
import java.util.ListIterator;

/** Stand-in for kotlin.collections.builders.ListBuilder under the renamed name T3.c_2: a is size, listIterator gives T3.a_2. */
public class c_2 extends ArrayList {
    public c_2(int initialCapacity) {
        super(initialCapacity);
    }

    public int a() {
        return size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new a_2(super.listIterator(index));
    }
}
