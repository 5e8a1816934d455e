// Stand-in for the hosted document database's record mapper: records to and from field maps by their public fields.
package b.c.d.q;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Records {

    /** A map is stored as it is; a record by its public fields, without the @k id, with an empty @c0 Date set to now. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) return new HashMap<>((Map<String, Object>) data);
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Field f : data.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(k.class)) continue;
                Object value = f.get(data);
                if (value == null && f.isAnnotationPresent(c0.class)) value = new Date();
                fields.put(f.getName(), value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return fields;
    }

    /** Builds the record from the fields; the @k field gets the document id. */
    public static <T> T toRecord(Map<String, Object> fields, Class<T> type, String id) {
        try {
            T record = type.getDeclaredConstructor().newInstance();
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                if (f.isAnnotationPresent(k.class)) f.set(record, id);
                else if (fields.containsKey(f.getName())) {
                    Object value = fields.get(f.getName());
                    if (value != null || !f.getType().isPrimitive()) f.set(record, convert(value, f.getType()));
                }
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }
}
