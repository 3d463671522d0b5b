package encoding;

import java.nio.charset.StandardCharsets;

/**
 * Tags a collected record with the app it came from: two bytes of length (big-endian), the
 * source's UTF-8 bytes, then the record's bytes, so that the receiver can read both back.
 */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    public static byte[] encode(String source, byte[] data) {
        byte[] name = (source == null ? "" : source).getBytes(StandardCharsets.UTF_8);
        byte[] body = data == null ? new byte[0] : data;
        byte[] out = new byte[2 + name.length + body.length];
        out[0] = (byte) (name.length >> 8);
        out[1] = (byte) name.length;
        System.arraycopy(name, 0, out, 2, name.length);
        System.arraycopy(body, 0, out, 2 + name.length, body.length);
        return out;
    }
}
