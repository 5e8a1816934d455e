// Stand-in for the ads initialiser (shrunken name a.b.k.v): does nothing.
package a.b.k;

import android.content.Context;

public class v {

    public static void b(Context context, String appId) {
    }
}
