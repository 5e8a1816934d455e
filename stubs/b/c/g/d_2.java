// Stand-in for the lite runtime's any-message (shrunken name b.c.g.d_2): a type URL (field 1) and the packed message's bytes (field 2).
package b.c.g;

import com.google.protobuf.ByteString;

import java.io.IOException;

public final class d_2 extends n<d_2, d_2.Builder> {
    public static volatile b0<d_2> parser;
    public static final d_2 h_3 = new d_2();
    public String typeUrl = "";
    public ByteString value = ByteString.EMPTY;

    /**
     * The builder in this stub only holds the shared default instance; it has no field setters and
     * cannot build a message, unlike a generated lite builder, which copies the default instance
     * into a new message, sets its fields and builds it.
     */
    public static final class Builder extends n.b_2<d_2, Builder> {
        public Builder() {
            super(h_3);
        }
    }

    static {
        h_3.f();
    }

    @Override
    public Object a(n.j method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                n.k visitor = (n.k) arg0;
                d_2 other = (d_2) arg1;
                typeUrl = visitor.a(!typeUrl.isEmpty(), typeUrl, !other.typeUrl.isEmpty(), other.typeUrl);
                value = visitor.visitBytes(!value.isEmpty(), value, !other.value.isEmpty(), other.value);
                return this;
            case MERGE_FROM_STREAM:
                b.c.g.i input = (b.c.g.i) arg0;
                try {
                    for (int tag = input.l(); tag != 0; tag = input.l()) {
                        if (tag == 10) {
                            typeUrl = input.k();
                        } else if (tag == 18) {
                            value = input.readBytes();
                        } else if (!input.e(tag)) {
                            break;
                        }
                    }
                } catch (s e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new s(e.getMessage()));
                }
                return h_3;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new d_2();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                if (parser == null) {
                    synchronized (d_2.class) {
                        if (parser == null) {
                            parser = new n.c_2<>(h_3);
                        }
                    }
                }
                return parser;
            default:
                return h_3;
        }
    }

    @Override
    public void a(b.c.g.j output) throws IOException {
        if (!typeUrl.isEmpty()) {
            output.a(1, typeUrl);
        }
        if (!value.isEmpty()) {
            output.writeBytes(2, value);
        }
    }

    @Override
    public int c() {
        if (e != -1) {
            return e;
        }
        int size = 0;
        if (!typeUrl.isEmpty()) {
            size += b.c.g.j.b(1, typeUrl);
        }
        if (!value.isEmpty()) {
            size += b.c.g.j.computeBytesSize(2, value);
        }
        e = size;
        return size;
    }
}
