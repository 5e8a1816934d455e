// Stand-in for the common library's argument checks (shrunken name b.c.b.b.a0.d_2).
package b.c.b.b.a0;

public class d_2 {

    public static <T> T b(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    public static <T> T c(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
