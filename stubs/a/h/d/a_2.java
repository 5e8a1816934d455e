// Stand-in for the AndroidX activity compat helper (shrunken name a.h.d.a_2).
package a.h.d;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
