// Stand-in for the task library's task (shrunken name b.c.b.a.l.g): a result that arrives later.
package b.c.b.a.l;

import java.util.concurrent.Executor;

public abstract class g<T> {

    /** Calls the listener on the main thread once the task has finished, either way. */
    public abstract g<T> a(c_2<T> listener);

    /** Calls the listener with the result on the main thread once the task has succeeded. */
    public abstract g<T> a(e_2 listener);

    /** True when the task has finished without an error. */
    public abstract boolean d();

    /** The error the task failed with, or null. */
    public abstract Exception a();

    /** Runs the continuation on the executor once finished; its return value or error completes the next task. */
    public abstract <R> g<R> a(Executor executor, a_2<T, R> continuation);
}
