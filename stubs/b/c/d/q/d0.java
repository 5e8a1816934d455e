// Stand-in for the hosted document database's set options (shrunken name b.c.d.q.d0); d0.d merges.
package b.c.d.q;

public class d0 {

    public static final d0 d = new d0(true);

    public final boolean merge;

    public d0(boolean merge) {
        this.merge = merge;
    }
}
