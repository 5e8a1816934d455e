// Stand-in for the lite runtime's list-backed repeated field (shrunken name b.c.g.c0) and its shared empty list.
package b.c.g;

import java.util.ArrayList;
import java.util.List;

public final class c0<E> extends c_2<E> {
    /** The shared empty list every new message starts with; it is immutable. */
    public static final c0<Object> e = new c0<>();

    static {
        e.c = false;
    }

    private final List<E> items = new ArrayList<>();

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        if (!c) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }
}
