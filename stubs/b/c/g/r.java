// Stand-in for the lite runtime's internal helpers (shrunken name b.c.g.r): only the repeated-field list type.
package b.c.g;

import java.util.List;

public interface r {
    /** The list type of a repeated field. */
    interface c_2<E> extends List<E> {
    }
}
