/*
 * Checks the binary span-context codec on the invalid context and on null input, and that the
 * empty stats class loads.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.trace.propagation.SpanContextCodec;
import org.junit.Test;

public class TraceTest {

    @Test
    public void binaryCodecEncodesEmptyAndDecodesInvalid() {
        assertEquals(0, SpanContextCodec.binary.encode(SpanContext.INVALID).length);
        // Any input, here three arbitrary bytes, is expected to decode to the shared INVALID
        // instance, compared by identity.
        assertSame(SpanContext.INVALID, SpanContextCodec.binary.decode(new byte[] {1, 2, 3}));
        NullPointerException encodeNull =
                assertThrows(NullPointerException.class, () -> SpanContextCodec.binary.encode(null));
        assertEquals("spanContext", encodeNull.getMessage());
        NullPointerException decodeNull =
                assertThrows(NullPointerException.class, () -> SpanContextCodec.binary.decode(null));
        assertEquals("bytes", decodeNull.getMessage());
    }

    @Test
    public void emptySpanStatsInitialises() throws ClassNotFoundException {
        // Passing true makes Class.forName run the class's static initialiser, so an error thrown
        // there fails the test.
        Class.forName("app.trace.stats.SpanStats$EmptySpanStats", true, getClass().getClassLoader());
    }
}
