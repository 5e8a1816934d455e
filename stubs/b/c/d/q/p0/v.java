// Stand-in for the hosted document database's task helpers (shrunken name b.c.d.q.p0.v); v.c turns a write's task into Void or its error.
package b.c.d.q.p0;

import b.c.b.a.l.a_2;

public class v {
    public static final a_2<Void, Void> c = task -> {
        if (!task.d()) throw task.a();
        return null;
    };
}
