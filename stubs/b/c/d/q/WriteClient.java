// Stand-in for the hosted document database's write client (Database.h), applying writes to the in-memory store.
package b.c.d.q;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.q.m0.r.b_2;

import java.util.List;

public class WriteClient {

    public final Database db;

    public WriteClient(Database db) {
        this.db = db;
    }

    /** Applies the delete mutations; deleting a missing document succeeds too. */
    public g<Void> a(List<b_2> mutations) {
        for (b_2 m : mutations) db.docs.remove(m.key.path());
        return j.forResult(null);
    }
}
