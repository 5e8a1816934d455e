/*
 * Defines a codec between span contexts and bytes, with one shared binary instance whose decode
 * always returns SpanContext.INVALID and whose encode always returns an empty array.
 */
package app.trace.propagation;

import b.c.b.b.a0.d_2;

import app.trace.SpanContext;

public abstract class SpanContextCodec {
	
	public abstract byte[] encode(final SpanContext spanContext);
	public abstract SpanContext decode(final byte[] bytes);

    public static final BinarySpanContextCodec binary = new BinarySpanContextCodec();
    
    public static final class BinarySpanContextCodec extends SpanContextCodec {

        /**
         * Private, so outside code must use the shared binary field.
         */
        private BinarySpanContextCodec() {}

        @Override
        public SpanContext decode(byte[] bytes) {
            d_2.c(bytes, "bytes");
            return SpanContext.INVALID;
        }
    
    @Override
    public byte[] encode(SpanContext spanContext) {
        d_2.c(spanContext, "spanContext");
        return new byte[0];
    }

    }
}
