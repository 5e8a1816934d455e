// Stand-in for the hosted document database's stored-value reader (shrunken name b.c.d.q.i0): gives the plain Java value.
package b.c.d.q;

import b.c.e.a.h0;

public class i0 {

    /** The settings flag and server-time behaviour change nothing here: values are stored as plain Java values. */
    public i0(Database db, boolean flag, i.a_2 behavior) {
    }

    public Object a(h0 value) {
        return value.value;
    }
}
