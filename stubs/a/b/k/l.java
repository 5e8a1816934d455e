// Stand-in for the AndroidX app-compat activity (shrunken name a.b.k.l) over android.app.Activity.
package a.b.k;

import android.app.Activity;
import android.app.FragmentManager;

public class l extends Activity {

    /** The fragment manager that dialog fragments are shown with. */
    public FragmentManager r() {
        return getFragmentManager();
    }
}
