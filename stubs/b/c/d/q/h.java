// Stand-in for the hosted document database's document reference (shrunken name b.c.d.q.h), kept in memory.
package b.c.d.q;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.q.m0.DocumentKey;

import java.util.Map;

public class h {

    public final DocumentKey a;
    public final Database b_4;

    public h(DocumentKey key, Database db) {
        this.a = key;
        this.b_4 = db;
    }

    /** Updates one field of the existing document; fails when it is missing. */
    public g<Void> a(String field, Object value) {
        Map<String, Object> doc = b_4.docs.get(a.path());
        if (doc == null) return j.forException(new Exception("NOT_FOUND: No document to update: " + a.path()));
        doc.put(field, value);
        return j.forResult(null);
    }

    /** Writes the record or map: merged into the existing fields with a merge option, else replacing them. */
    public g<Void> a(Object data, d0 option) {
        Map<String, Object> fields = Records.toMap(data);
        Map<String, Object> doc = b_4.docs.get(a.path());
        if (option.merge && doc != null) doc.putAll(fields);
        else b_4.docs.put(a.path(), fields);
        return j.forResult(null);
    }

    /** Reads the document; a missing one reads as a snapshot that doesn't exist. */
    public g<i> a() {
        return j.forResult(new i(b_4, a, b_4.docs.get(a.path())));
    }
}
