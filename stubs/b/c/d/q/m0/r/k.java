// Stand-in for the hosted document database's write precondition (shrunken name b.c.d.q.m0.r.k); k.c is "none".
package b.c.d.q.m0.r;

public class k {
    public static final k c = new k();
}
