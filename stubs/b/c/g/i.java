// Stand-in for the lite runtime's input stream (shrunken name b.c.g.i) over protobuf's CodedInputStream.
package b.c.g;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class i {
    private final CodedInputStream in;

    public i(byte[] bytes) {
        in = CodedInputStream.newInstance(bytes);
    }

    /** The next tag, 0 at the end of the input or of the current nested message. */
    public int l() throws IOException {
        return in.readTag();
    }

    public double d() throws IOException {
        return in.readDouble();
    }

    public int h() throws IOException {
        return in.readInt32();
    }

    public String k() throws IOException {
        return in.readStringRequireUtf8();
    }

    public ByteString readBytes() throws IOException {
        return in.readBytes();
    }

    /** Skips the field of this tag; false when the tag ends a group. */
    public boolean e(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Reads a length-prefixed nested message. */
    public <T> T a(b0<T> parser, l registry) throws IOException {
        int outerLimit = in.pushLimit(in.readRawVarint32());
        T message = parser.parseFrom(this, registry);
        in.checkLastTagWas(0);
        in.popLimit(outerLimit);
        return message;
    }
}
