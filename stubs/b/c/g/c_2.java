// Stand-in for the lite runtime's repeated-field list base (shrunken name b.c.g.c_2) with its mutable flag.
package b.c.g;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements r.c_2<E> {
    /** True while the list may still be added to. */
    public boolean c = true;
}
