// Stand-in for the ads request (shrunken name b.c.b.a.a.d_2): carries nothing.
package b.c.b.a.a;

public class d_2 {
    /** The request's inner form, which the interstitial's loader takes. */
    public final Object a = new Object();

    /** The request builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
