// Stand-in for the hosted document database's document snapshot (shrunken name b.c.d.q.i), kept in memory.
package b.c.d.q;

import b.c.d.q.m0.DocumentKey;
import b.c.d.q.m0.ObjectValue;
import b.c.d.q.m0.d_2;

import java.util.HashMap;
import java.util.Map;

public class i {

    /** How a pending server time reads; times are filled at once here, so there is only the default. */
    public enum a_2 {
        NONE;
        public static final a_2 f = NONE;
    }

    public final Database a;
    public final DocumentKey b_4;
    public final d_2 c;

    /** A snapshot of the fields as they are now; null fields mean the document doesn't exist. */
    public i(Database db, DocumentKey key, Map<String, Object> fields) {
        this.a = db;
        this.b_4 = key;
        this.c = fields == null ? null : new d_2(new ObjectValue(new HashMap<>(fields)));
    }

    public boolean a() {
        return c != null;
    }

    public <T> T a(Class<T> type) {
        return c == null ? null : Records.toRecord(c.d.fields, type, b_4.c.b());
    }

    /** A copy of the fields, or null when the document doesn't exist. */
    public Map<String, Object> b() {
        return c == null ? null : new HashMap<>(c.d.fields);
    }
}
