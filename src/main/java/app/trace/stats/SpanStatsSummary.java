package app.trace.stats;

import java.util.Map;

/**
 * Summary of sampled spans. Nothing reads a summary back, so the maps are not kept.
 */
public final class SpanStatsSummary {
    public SpanStatsSummary(Map<?, ?> numbersOfLatencySampledSpans, Map<?, ?> numbersOfErrorSampledSpans) {
    }
}
