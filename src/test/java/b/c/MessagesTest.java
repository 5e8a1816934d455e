/*
 * Checks messages against the protobuf library's own encoder. The write helper collects what a
 * message's a method puts into a j over a byte buffer, and the result must match, byte for byte,
 * what CodedOutputStream writes for the same field values. c() must equal that length, and the
 * parser the message hands out must read the values back. A last test parses a cut-short encoding
 * and expects s to be thrown.
 */
package b.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import b.c.g.b0;
import b.c.g.d_2;
import b.c.g.j;
import b.c.g.n;
import b.c.g.s;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {

    private static byte[] write(n<?, ?> message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        j output = new j(bytes);
        message.a(output);
        output.flush();
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static <T> b0<T> parser(n<?, ?> message) {
        // The unchecked cast takes its type from the caller, so a wrong type would only surface as
        // a ClassCastException where the result is used.
        return (b0<T>) message.a(n.j.GET_PARSER, null, null);
    }

    private static d_2 any(String typeUrl, byte[] value) {
        d_2 message = new d_2();
        message.typeUrl = typeUrl;
        // ByteString.copyFrom copies the array, so later changes to the caller's bytes do not
        // reach the message.
        message.value = ByteString.copyFrom(value);
        return message;
    }

    @Test
    public void pointWritesItsDoublesAndParsesBack() throws IOException {
        b.c.i.a_2 point = new b.c.i.a_2();
        point.f = 1.5;
        point.g = -2.25;
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        CodedOutputStream reference = CodedOutputStream.newInstance(expected);
        reference.writeDouble(1, 1.5);
        reference.writeDouble(2, -2.25);
        // CodedOutputStream buffers its output, so the flush is needed before expected holds the
        // reference bytes.
        reference.flush();

        byte[] bytes = write(point);
        assertArrayEquals(expected.toByteArray(), bytes);
        // Here the size is 18: each of the two fields takes a one-byte tag and eight bytes of
        // double.
        assertEquals(bytes.length, point.c());
        b0<b.c.i.a_2> reader = parser(point);
        b.c.i.a_2 read = reader.parseFrom(bytes);
        assertEquals(1.5, read.f, 0);
        assertEquals(-2.25, read.g, 0);

        b.c.i.a_2 onlySecond = new b.c.i.a_2();
        onlySecond.g = 1.0;
        // Tag 17 (field 2, 64-bit) then 1.0 little-endian; the zero field 1 is left out.
        assertArrayEquals(new byte[] {17, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F}, write(onlySecond));
    }

    @Test
    public void statusWithTwoAnyMessagesRoundTrips() throws IOException {
        b.c.h.a_2 status = new b.c.h.a_2();
        status.g = 5;
        status.h = "not found";
        status.i_2 = n.a(status.i_2);
        status.i_2.add(any("type/one", new byte[] {1, 2}));
        status.i_2.add(any("type/two", new byte[] {3}));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        CodedOutputStream reference = CodedOutputStream.newInstance(expected);
        reference.writeInt32(1, 5);
        reference.writeString(2, "not found");
        // Each item goes out as field 3, length-delimited: a tag, the body length, then its two
        // fields. For "type/one" with two bytes the body is 10 + 4 = 14 bytes; for "type/two" with
        // one byte it is 10 + 3 = 13.
        for (d_2 item : status.i_2) {
            reference.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            reference.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, item.typeUrl)
                    + CodedOutputStream.computeBytesSize(2, item.value));
            reference.writeString(1, item.typeUrl);
            reference.writeBytes(2, item.value);
        }
        reference.flush();

        byte[] bytes = write(status);
        assertArrayEquals(expected.toByteArray(), bytes);
        assertEquals(bytes.length, status.c());
        b0<b.c.h.a_2> reader = parser(status);
        b.c.h.a_2 read = reader.parseFrom(bytes);
        assertEquals(5, read.g);
        assertEquals("not found", read.h);
        assertEquals(2, read.i_2.size());
        assertEquals("type/one", read.i_2.get(0).typeUrl);
        assertEquals(ByteString.copyFrom(new byte[] {1, 2}), read.i_2.get(0).value);
        assertEquals("type/two", read.i_2.get(1).typeUrl);
        assertEquals(ByteString.copyFrom(new byte[] {3}), read.i_2.get(1).value);
    }

    @Test
    public void truncatedMessageFailsWithTheRuntimeError() throws IOException {
        b.c.i.a_2 point = new b.c.i.a_2();
        point.f = 3.0;
        // f = 3.0 encodes to 9 bytes, a tag and an eight-byte double, so keeping 5 ends the input
        // inside the double.
        byte[] truncated = Arrays.copyOf(write(point), 5);
        b0<b.c.i.a_2> reader = parser(point);
        assertThrows(s.class, () -> reader.parseFrom(truncated));
    }
}
