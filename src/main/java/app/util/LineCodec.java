package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The encoding of each line of the engine's cache files: Base64 of its UTF-8, on one line. */
public final class LineCodec {
    private LineCodec() {
    }

    public static String encode(String line) {
        return Base64.encodeToString(line.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
