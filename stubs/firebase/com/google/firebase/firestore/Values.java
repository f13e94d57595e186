// Stand-in for firebase-firestore (not served here): internal value conversion, field paths and ordering.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Package-internal helpers; not part of the Firestore API. */
final class Values {
    /** Marks a field that is absent, as opposed to present with a null value. */
    static final Object MISSING = new Object();

    private Values() {
    }

    /** Converts a Map or a POJO (public getters) into stored document data. */
    static Map<String, Object> toData(Object data) {
        if (data == null || data instanceof List || isScalar(data) || data.getClass().isArray()) {
            throw new IllegalArgumentException(
                    "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                            + (data == null ? "null" : "of type " + data.getClass().getName()));
        }
        return asMap(normalize(data, ""));
    }

    /**
     * Stored form of a value, as the real SDK reads it back: whole numbers become Long, Float
     * becomes Double, Date becomes Timestamp, enums their name, POJOs maps of their getters.
     */
    static Object normalize(Object v, String field) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long
                || v instanceof Double || v instanceof Timestamp) {
            return v;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Date) {
            return new Timestamp((Date) v);
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw unsupported(field, "Maps with non-string keys");
                }
                String key = (String) e.getKey();
                out.put(key, normalize(e.getValue(), field.isEmpty() ? key : field + "." + key));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) {
                out.add(normalize(item, field));
            }
            return out;
        }
        if (v instanceof Number || v instanceof Character || v instanceof Iterable || v.getClass().isArray()) {
            throw unsupported(field, "Values of type " + v.getClass().getName());
        }
        // A POJO: every public getX()/isX() becomes field "x", as the real class mapper does.
        Map<String, Object> out = new TreeMap<>();
        for (Method m : v.getClass().getMethods()) {
            String name = m.getName();
            int prefix = name.startsWith("get") && name.length() > 3 ? 3
                    : name.startsWith("is") && name.length() > 2 ? 2 : 0;
            if (prefix == 0 || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
                continue;
            }
            char[] chars = name.substring(prefix).toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            String key = new String(chars);
            try {
                out.put(key, normalize(m.invoke(v), field.isEmpty() ? key : field + "." + key));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read property '" + key + "' of "
                        + v.getClass().getName(), e);
            }
        }
        return new LinkedHashMap<>(out);
    }

    private static boolean isScalar(Object v) {
        return v instanceof String || v instanceof Boolean || v instanceof Number || v instanceof Timestamp
                || v instanceof Date || v instanceof Enum || v instanceof Character;
    }

    private static IllegalArgumentException unsupported(String field, String what) {
        return new IllegalArgumentException("Invalid data. " + what + " are not supported"
                + (field.isEmpty() ? "" : " (found in field " + field + ")"));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object v) {
        return (Map<String, Object>) v;
    }

    /** Deep copy of stored data (maps and lists; the other stored types are immutable). */
    static Object copy(Object v) {
        if (v instanceof Map) {
            return copyMap(asMap(v));
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) {
                out.add(copy(item));
            }
            return out;
        }
        return v;
    }

    static Map<String, Object> copyMap(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /** Value at a dotted field path such as "virtualAccount.bankName", or MISSING. */
    static Object getPath(Map<String, Object> data, String path) {
        Object cur = data;
        for (String part : path.split("\\.", -1)) {
            if (!(cur instanceof Map) || !asMap(cur).containsKey(part)) {
                return MISSING;
            }
            cur = asMap(cur).get(part);
        }
        return cur;
    }

    static void setPath(Map<String, Object> data, String path, Object value) {
        String[] parts = path.split("\\.", -1);
        Map<String, Object> cur = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = asMap(next);
        }
        cur.put(parts[parts.length - 1], value);
    }

    /** set(..., merge): nested maps are merged field by field, anything else is replaced. */
    static void deepMerge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                deepMerge(asMap(old), asMap(e.getValue()));
            } else {
                target.put(e.getKey(), copy(e.getValue()));
            }
        }
    }

    /** Firestore's cross-type order: null, booleans, numbers, timestamps, strings, then the rest. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 9;
    }

    /** a and b must be normalized values. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    /** Equality as used by whereEqualTo: 1 and 1.0 are equal, maps and lists compare by content. */
    static boolean equal(Object a, Object b) {
        if (a instanceof Map || b instanceof Map || a instanceof List || b instanceof List) {
            return a != null && a.equals(b);
        }
        return rank(a) == rank(b) && compare(a, b) == 0;
    }
}
