// Stand-in for the hosted document database's query spec (shrunken name b.c.d.q.k0.l0).
package b.c.d.q.k0;

import b.c.d.q.z;

import java.util.Map;

public class l0 {

    public enum a_2 { LIMIT_TO_FIRST }

    /** The collection's name. */
    public final String e;
    /** The collection group (always null here). */
    public final String f;
    /** Equality filters: field to required value. */
    public final Map<String, Object> d;
    /** Order by: field to direction, in order. */
    public final Map<String, z.a_2> a;
    /** At most this many documents; -1 for no limit. */
    public final long limit;
    public final a_2 limitType;
    /** Start and end bounds (no caller sets them). */
    public final Object i;
    public final Object j_2;

    public l0(String e, String f, Map<String, Object> d, Map<String, z.a_2> a, long limit, a_2 limitType, Object i, Object j_2) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.limit = limit;
        this.limitType = limitType;
        this.i = i;
        this.j_2 = j_2;
    }
}
