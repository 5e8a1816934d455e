// Stand-in for the task library's success listener (shrunken name b.c.b.a.l.e_2); gets the result.
package b.c.b.a.l;

public interface e_2 {
    void a(Object result);
}
