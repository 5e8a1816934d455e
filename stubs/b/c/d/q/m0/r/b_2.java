// Stand-in for the hosted document database's delete mutation (shrunken name b.c.d.q.m0.r.b_2).
package b.c.d.q.m0.r;

import b.c.d.q.m0.DocumentKey;

public class b_2 {

    public final DocumentKey key;
    public final k precondition;

    public b_2(DocumentKey key, k precondition) {
        this.key = key;
        this.precondition = precondition;
    }
}
