// Stand-in for the task library's completion listener (shrunken name b.c.b.a.l.c_2).
package b.c.b.a.l;

public interface c_2<T> {
    void a(g<T> task);
}
