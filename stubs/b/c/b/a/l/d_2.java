// Stand-in for the task library's failure listener (shrunken name b.c.b.a.l.d_2).
package b.c.b.a.l;

public interface d_2 {
    void a(Exception e);
}
