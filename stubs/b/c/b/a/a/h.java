// Stand-in for the interstitial ad (shrunken name b.c.b.a.a.h): loads and shows nothing.
package b.c.b.a.a;

import android.content.Context;

public class h {
    public final Loader a_5 = new Loader();

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener; no ad ever loads, so it is never called. */
    public void a(b_2 listener) {
    }

    public static class Loader {
        /** Loads a request's inner form. */
        public void a(Object request) {
        }

        /** Shows the loaded ad. */
        public void b() {
        }
    }
}
