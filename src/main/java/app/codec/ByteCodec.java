package app.codec;

import android.util.Base64;

/** Text for bytes that go into a URL or a header: Base64 without line breaks. */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
