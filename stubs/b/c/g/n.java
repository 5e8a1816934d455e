// Stand-in for the lite runtime's generated-message base (shrunken name b.c.g.n); b.c.g.i and b.c.g.j do the wire work.
package b.c.g;

import com.google.protobuf.ByteString;

import java.io.IOException;

public abstract class n<M extends n<M, B>, B extends n.b_2<M, B>> {
    /** The cached size in bytes, -1 until c() has computed it. */
    public int e = -1;

    /** Runs one generated-message operation; see j for what the arguments are. */
    public abstract Object a(j method, Object arg0, Object arg1);

    public abstract void a(b.c.g.j output) throws IOException;

    /** The size in bytes a(output) writes. */
    public abstract int c();

    /** Makes this message immutable. */
    public final void f() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    /** The parser of this message type. */
    @SuppressWarnings("unchecked")
    public final b0<M> e() {
        return (b0<M>) a(j.GET_PARSER, null, null);
    }

    /** A mutable copy of a repeated field. */
    public static <E> r.c_2<E> a(r.c_2<E> list) {
        c0<E> copy = new c0<>();
        copy.addAll(list);
        return copy;
    }

    /** The operations, in the ordinal order the messages switch on. */
    public enum j {
        IS_INITIALIZED,
        /** arg0 an n.k visitor, arg1 the other message. */
        VISIT,
        /** arg0 a b.c.g.i input, arg1 an l registry. */
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Combines a field of this message (mine) with the same field of another (other). */
    public interface k {
        double a(boolean minePresent, double mine, boolean otherPresent, double other);

        int a(boolean minePresent, int mine, boolean otherPresent, int other);

        String a(boolean minePresent, String mine, boolean otherPresent, String other);

        ByteString visitBytes(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other);

        <T> r.c_2<T> a(r.c_2<T> mine, r.c_2<T> other);
    }

    /** The merging visitor: set fields of the other message win, repeated fields are appended. */
    public static final class i implements k {
        public static final i a = new i();

        @Override
        public double a(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int a(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String a(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public ByteString visitBytes(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T> r.c_2<T> a(r.c_2<T> mine, r.c_2<T> other) {
            if (other.isEmpty()) {
                return mine;
            }
            r.c_2<T> merged = ((b.c.g.c_2<T>) mine).c ? mine : n.a(mine);
            merged.addAll(other);
            return merged;
        }
    }

    /** The builder base, made from the message's default instance. */
    public static class b_2<M extends n<M, B>, B extends b_2<M, B>> {
        public final M defaultInstance;

        public b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** The parser made from a default instance: a new instance merged from the input, then made immutable. */
    public static final class c_2<T extends n<T, ?>> implements b0<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T parseFrom(b.c.g.i input, l registry) throws s {
            T message = (T) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
            try {
                message.a(j.MERGE_FROM_STREAM, input, registry);
            } catch (RuntimeException e) {
                // The messages carry their s out inside a RuntimeException.
                if (e.getCause() instanceof s) {
                    throw (s) e.getCause();
                }
                throw e;
            }
            message.f();
            return message;
        }
    }
}
