// Stand-in for the sign-in service's user metadata (shrunken name b.c.d.m.j0.d0): d is the account's creation time in ms.
package b.c.d.m.j0;

public class d0 {

    public final long d;

    public d0(long d) {
        this.d = d;
    }
}
