// Stand-in for the hosted document database's field path (shrunken name b.c.d.q.l).
package b.c.d.q;

import b.c.d.q.m0.j;

import java.util.Arrays;

public class l {

    public final j a;

    public l(j path) {
        this.a = path;
    }

    /** A dot-separated field path, e.g. "version". */
    public static l a(String path) {
        return new l(new j(Arrays.asList(path.split("\\."))));
    }
}
