// Stand-in for the task library's continuation (shrunken name b.c.b.a.l.a_2): turns a finished task into the next result.
package b.c.b.a.l;

public interface a_2<T, R> {
    R a(g<T> task) throws Exception;
}
