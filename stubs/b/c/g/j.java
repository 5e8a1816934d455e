// Stand-in for the lite runtime's output stream (shrunken name b.c.g.j) over protobuf's CodedOutputStream.
package b.c.g;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class j {
    private final CodedOutputStream out;

    public j(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    /** Writes what is buffered to the stream. */
    public void flush() throws IOException {
        out.flush();
    }

    public void a(int field, double value) throws IOException {
        out.writeDouble(field, value);
    }

    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void a(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    /** Writes a nested message, prefixed by its size. */
    public void a(int field, n<?, ?> message) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.c());
        message.a(this);
    }

    public static int b(int field, double value) {
        return CodedOutputStream.computeDoubleSize(field, value);
    }

    public static int d(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return CodedOutputStream.computeBytesSize(field, value);
    }

    public static int b(int field, n<?, ?> message) {
        int size = message.c();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
