// Stand-in for the hosted document database's query result (shrunken name b.c.d.q.b0).
package b.c.d.q;

import java.util.List;

public class b0 {

    public final List<i> docs;

    public b0(List<i> docs) {
        this.docs = docs;
    }

    public boolean isEmpty() {
        return docs.isEmpty();
    }

    public List<i> h() {
        return docs;
    }
}
