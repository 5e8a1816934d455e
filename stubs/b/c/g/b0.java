// Stand-in for the lite runtime's message parser (shrunken name b.c.g.b0).
package b.c.g;

public interface b0<T> {
    /** Reads one message from the input, up to its end or the current limit. */
    T parseFrom(i input, l registry) throws s;

    default T parseFrom(byte[] bytes) throws s {
        return parseFrom(new i(bytes), new l());
    }
}
