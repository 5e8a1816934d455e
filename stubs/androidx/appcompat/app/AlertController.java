// Stand-in for the AndroidX alert controller (only its parameter holder, shrunken name b_2).
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** The alert dialog's parameters that a.b.k.k.a_2 builds from. */
    public static class b_2 {
        public int c;                                   // icon res id (0: none)
        public CharSequence f, h;                       // title, message
        public CharSequence i, l, o;                    // positive, negative, neutral button text
        public DialogInterface.OnClickListener k, n, q; // their listeners
        public boolean r = true;                        // cancelable
        public CharSequence[] v;                        // items
        public DialogInterface.OnClickListener x;       // items' listener, gets the picked index
        public View z;                                  // custom view
        // Layout res id and view spacing flag: callers only ever set 0 and false, so unused.
        public int y;
        public boolean E;
    }
}
