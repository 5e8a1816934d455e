// Stand-in for the task library's executors holder (shrunken name b.c.b.a.l.i): i.a runs on the main thread.
package b.c.b.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i {
    /** Posts each action to the main looper. */
    public static final Executor a = action -> new Handler(Looper.getMainLooper()).post(action);
}
