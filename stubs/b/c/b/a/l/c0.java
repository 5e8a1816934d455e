// Stand-in for the task library's completable task (shrunken name b.c.b.a.l.c0).
package b.c.b.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes through setResult or setException, then hands each waiting listener to its executor; a
 * second completion here just overwrites the result or error, where the real task library throws,
 * and nothing is synchronized.
 */
public class c0<T> extends g<T> {

    private boolean done;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setException(Exception e) {
        this.error = e;
        finish();
    }

    private void finish() {
        done = true;
        for (Runnable r : waiting) r.run();
        waiting.clear();
    }

    /** Hands the action to the executor now if finished, else when the task finishes. */
    private void whenDone(Executor executor, Runnable action) {
        Runnable handOver = () -> executor.execute(action);
        if (done) handOver.run();
        else waiting.add(handOver);
    }

    @Override
    public g<T> a(c_2<T> listener) {
        whenDone(i.a, () -> listener.a(this));
        return this;
    }

    @Override
    public g<T> a(e_2 listener) {
        return a(i.a, listener);
    }

    public c0<T> a(Executor executor, e_2 listener) {
        whenDone(executor, () -> {
            if (d()) listener.a(result);
        });
        return this;
    }

    public c0<T> a(Executor executor, d_2 listener) {
        whenDone(executor, () -> {
            if (error != null) listener.a(error);
        });
        return this;
    }

    @Override
    public boolean d() {
        return done && error == null;
    }

    @Override
    public Exception a() {
        return error;
    }

    @Override
    public <R> g<R> a(Executor executor, a_2<T, R> continuation) {
        c0<R> next = new c0<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
