// Stand-in for the hosted document database's stored fields object (m0.d_2.d).
package b.c.d.q.m0;

import b.c.e.a.h0;

import java.util.Map;

public class ObjectValue {

    public final Map<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The value at the path (through nested maps), or null when there is none. */
    public h0 a(j path) {
        Object value = fields;
        for (String segment : path.segments) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return new h0(value);
    }
}
