// Stand-in for the base of the network-location SDK's repackaged protobuf-lite messages (the
// request's and the legacy answer's). Fields are kept by number and put on and read off the wire
// by the real protobuf-lite library; the subclasses name the fields that the engine sets and reads.
package com.amap.api.col._3sl;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

public class PbMessage {
    /**
     * Values by field number, in order: Long (varint), Double (fixed64), Float (fixed32), and
     * ByteString, String or PbMessage (length-delimited; a read message's are ByteStrings until
     * read as a message).
     */
    private final Map<Integer, List<Object>> fields = new TreeMap<>();

    /** Sets a field to one value (null leaves it unset); ints, longs and booleans go as varints. */
    public final void set(int number, Object value) {
        fields.remove(number);
        add(number, value);
    }

    /** Adds a value to a repeated field. */
    public final void add(int number, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            value = (Boolean) value ? 1L : 0L;
        } else if (value instanceof jd) {
            value = ((jd) value).bytes;
        }
        if (value != null) {
            fields.computeIfAbsent(number, k -> new ArrayList<>()).add(value);
        }
    }

    /** Adds each value of a list to a repeated field. */
    public final void addAll(int number, List<?> values) {
        for (Object value : values) {
            add(number, value);
        }
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Map.Entry<Integer, List<Object>> field : fields.entrySet()) {
                int number = field.getKey();
                for (Object value : field.getValue()) {
                    if (value instanceof Long) {
                        out.writeInt64(number, (Long) value);
                    } else if (value instanceof Double) {
                        out.writeDouble(number, (Double) value);
                    } else if (value instanceof Float) {
                        out.writeFloat(number, (Float) value);
                    } else if (value instanceof String) {
                        out.writeString(number, (String) value);
                    } else if (value instanceof ByteString) {
                        out.writeBytes(number, (ByteString) value);
                    } else {
                        out.writeByteArray(number, ((PbMessage) value).toByteArray());
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads a message of the given kind from its wire form. */
    public static <T extends PbMessage> T parse(byte[] bytes, Supplier<T> kind) throws IOException {
        T message = kind.get();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int number = WireFormat.getTagFieldNumber(tag);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    message.add(number, in.readInt64());
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    message.add(number, in.readDouble());
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    message.add(number, in.readFloat());
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    message.add(number, in.readBytes());
                    break;
                default:
                    in.skipField(tag);
            }
        }
        return message;
    }

    /** The values of a field, in order; empty when unset. */
    public final List<Object> values(int number) {
        List<Object> values = fields.get(number);
        return values == null ? Collections.emptyList() : values;
    }

    private Object value(int number) {
        List<Object> values = values(number);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public final boolean has(int number) {
        return fields.containsKey(number);
    }

    public final long getLong(int number) {
        Object value = value(number);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public final int getInt(int number) {
        return (int) getLong(number);
    }

    public final boolean getBoolean(int number) {
        return getLong(number) != 0L;
    }

    public final double getDouble(int number) {
        Object value = value(number);
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    public final float getFloat(int number) {
        return (float) getDouble(number);
    }

    public final String getString(int number) {
        Object value = value(number);
        if (value == null) {
            return "";
        }
        return value instanceof ByteString ? ((ByteString) value).toStringUtf8() : (String) value;
    }

    /** A bytes field; null when unset. */
    public final jd getBytes(int number) {
        Object value = value(number);
        return value == null ? null : new jd((ByteString) value);
    }

    /** A message field read as the given kind; null when unset. */
    public final <T extends PbMessage> T getMessage(int number, Supplier<T> kind) {
        Object value = value(number);
        return value == null ? null : asMessage(value, kind);
    }

    /** A repeated message field read as the given kind. */
    public final <T extends PbMessage> List<T> getMessages(int number, Supplier<T> kind) {
        List<T> messages = new ArrayList<>();
        for (Object value : values(number)) {
            messages.add(asMessage(value, kind));
        }
        return messages;
    }

    @SuppressWarnings("unchecked")
    private static <T extends PbMessage> T asMessage(Object value, Supplier<T> kind) {
        try {
            byte[] bytes = value instanceof ByteString ? ((ByteString) value).toByteArray()
                    : ((PbMessage) value).toByteArray();
            return parse(bytes, kind);
        } catch (IOException e) {
            throw new IllegalStateException("bad message field", e);
        }
    }
}
