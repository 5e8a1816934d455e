/*
 * Declares an abstract statistics type for spans, an empty variant whose static setup builds a
 * summary from two empty sample maps, and an empty options type.
 */
package app.trace.stats;

import b.c.b.b.a0.d_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class SpanStats {
	
	public static final class EmptySpanStats extends SpanStats {
	    // builds an empty summary from empty sample maps; the instance is not kept
	    static {
	        Map latencySampledSpans = Collections.emptyMap();
	        Map errorSampledSpans = Collections.emptyMap();
	        d_2.c(latencySampledSpans, "numbersOfLatencySampledSpans");
	        // Each map is copied into a new HashMap and wrapped read-only before both go to
	        // SpanStatsSummary.
	        Map latencyCopy = Collections.unmodifiableMap(new HashMap<>(latencySampledSpans));
	        d_2.c(errorSampledSpans, "numbersOfErrorSampledSpans");
	        Map errorCopy = Collections.unmodifiableMap(new HashMap<>(errorSampledSpans));
	        new SpanStatsSummary(latencyCopy, errorCopy);
	    }

	    private EmptySpanStats() {
	        new HashSet<>();
	    }
	}
	
	public abstract static class SpanStatsOptions {
	}
}
