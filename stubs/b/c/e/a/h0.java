// Stand-in for the hosted document database's stored value (shrunken name b.c.e.a.h0): holds a plain Java value.
package b.c.e.a;

public class h0 {

    public final Object value;

    public h0(Object value) {
        this.value = value;
    }
}
