package app.trace;

/**
 * A span's context; only the invalid context is used here.
 */
public final class SpanContext {
    public static final SpanContext INVALID = new SpanContext();

    private SpanContext() {
    }
}
