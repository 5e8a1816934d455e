// Stand-in for the ads listener (shrunken name b.c.b.a.a.b_2).
package b.c.b.a.a;

public abstract class b_2 {

    /** Called when an ad has loaded. */
    public void d() {
    }
}
