// Stands in for the cast SDK's internal protobuf-lite message base (GeneratedMessageLite, l1_2): numbered fields, each a string or a nested message, written in the protobuf wire format.
package com.google.android.gms.internal.cast;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public abstract class l1_2 {
    /** Field number to value, a String or a nested l1_2, in field-number order. */
    public final TreeMap<Integer, Object> fields = new TreeMap<>();

    /** A new message of the same class with the same fields. */
    public final l1_2 copy() {
        l1_2 copy;
        try {
            copy = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.fields.putAll(fields);
        return copy;
    }

    /** The serialized size in bytes. */
    public final int q() {
        int size = 0;
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            int length = length(field.getValue());
            size += j1_2.varintSize(field.getKey() << 3 | 2) + j1_2.varintSize(length) + length;
        }
        return size;
    }

    /** Writes each field as a length-delimited record: tag, length, bytes. */
    public final void d(i1_2 output) {
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            output.writeVarint(field.getKey() << 3 | 2);
            output.writeVarint(length(value));
            if (value instanceof l1_2) {
                ((l1_2) value).d(output);
            } else {
                output.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static int length(Object value) {
        return value instanceof l1_2 ? ((l1_2) value).q() : ((String) value).getBytes(StandardCharsets.UTF_8).length;
    }
}
