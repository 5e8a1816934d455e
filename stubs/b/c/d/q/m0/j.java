// Stand-in for the hosted document database's path (shrunken name b.c.d.q.m0.j): segments of a field or document path.
package b.c.d.q.m0;

import java.util.List;

public class j {

    public final List<String> segments;

    public j(List<String> segments) {
        this.segments = segments;
    }

    /** The last segment (for a document path, its id). */
    public String b() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
