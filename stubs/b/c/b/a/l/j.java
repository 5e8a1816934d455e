// Stand-in for the task library's task helpers (shrunken name b.c.b.a.l.j): tasks that are already finished.
package b.c.b.a.l;

public class j {

    public static <T> c0<T> forResult(T result) {
        c0<T> task = new c0<>();
        task.setResult(result);
        return task;
    }

    public static <T> c0<T> forException(Exception e) {
        c0<T> task = new c0<>();
        task.setException(e);
        return task;
    }
}
