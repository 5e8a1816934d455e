// Stand-in for the hosted document database's stored document (shrunken name b.c.d.q.m0.d_2).
package b.c.d.q.m0;

public class d_2 {

    public final ObjectValue d;

    public d_2(ObjectValue d) {
        this.d = d;
    }
}
