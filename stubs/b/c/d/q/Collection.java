// Stand-in for the hosted document database's collection reference, kept in memory.
package b.c.d.q;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.q.k0.l0;
import b.c.d.q.m0.DocumentKey;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Collection {

    public final Database db;
    public final String name;

    public Collection(Database db, String name) {
        this.db = db;
        this.name = name;
    }

    /** The document with this id (it need not exist). */
    public h a(String id) {
        return new h(new DocumentKey(name, id), db);
    }

    /** Stores the record under a new random id. */
    public g<h> b(Object record) {
        h ref = a(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        db.docs.put(ref.a.path(), Records.toMap(record));
        return j.forResult(ref);
    }

    /** The documents whose field equals the value. */
    public z a(String field, Object value) {
        Map<String, Object> filters = new LinkedHashMap<>();
        filters.put(field, value);
        return new z(new l0(name, null, filters, Collections.emptyMap(), -1, l0.a_2.LIMIT_TO_FIRST, null, null), db);
    }
}
