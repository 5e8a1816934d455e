// Stand-in for the hosted document database's query (shrunken name b.c.d.q.z), run over the in-memory store.
package b.c.d.q;

import b.c.b.a.l.g;
import b.c.b.a.l.j;
import b.c.d.q.k0.l0;
import b.c.d.q.m0.DocumentKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class z {

    public enum a_2 { ASCENDING, DESCENDING }

    public final l0 a;
    public final Database b_4;

    public z(l0 spec, Database db) {
        this.a = spec;
        this.b_4 = db;
    }

    /** The same query, also ordered by the field. */
    public z a(String field, a_2 direction) {
        Map<String, a_2> orders = new LinkedHashMap<>(a.a);
        orders.put(field, direction);
        return new z(new l0(a.e, a.f, a.d, orders, a.limit, a.limitType, a.i, a.j_2), b_4);
    }

    /** Runs it: the collection's documents matching every filter, in order (then by id), up to the limit. */
    public g<b0> a() {
        List<i> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : b_4.docs.entrySet()) {
            String[] path = doc.getKey().split("/");
            if (path[0].equals(a.e) && matches(doc.getValue())) found.add(new i(b_4, new DocumentKey(path[0], path[1]), doc.getValue()));
        }
        found.sort((x, y) -> {
            for (Map.Entry<String, a_2> o : a.a.entrySet()) {
                int c = compare(x.c.d.fields.get(o.getKey()), y.c.d.fields.get(o.getKey()));
                if (c != 0) return o.getValue() == a_2.ASCENDING ? c : -c;
            }
            return x.b_4.c.b().compareTo(y.b_4.c.b());
        });
        if (a.limit >= 0 && found.size() > a.limit) found = new ArrayList<>(found.subList(0, (int) a.limit));
        return j.forResult(new b0(found));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, Object> f : a.d.entrySet()) {
            Object v = fields.get(f.getKey());
            boolean same = v instanceof Number && f.getValue() instanceof Number
                    ? compare(v, f.getValue()) == 0 : Objects.equals(v, f.getValue());
            if (!same) return false;
        }
        return true;
    }

    /** Nulls first; numbers by value; Strings, Dates and the rest by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        if (x == null || y == null) return x == y ? 0 : x == null ? -1 : 1;
        if (x instanceof Number && y instanceof Number)
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return ((Comparable) x).compareTo(y);
    }
}
