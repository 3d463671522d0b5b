/*
 * Percent-encodes a string by alternating runs: each run of characters that isUnreserved accepts
 * is copied as is, and each run it rejects is converted to UTF-8 and written as %XX per byte in
 * uppercase hex.
 */
package app.download;

/**
 * Percent-encodes strings.
 */
public abstract class UrlEncoder {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Encodes string with given safe char set.
     *
     * @param str  input string
     * @param safe safe characters
     * @return encoded string
     */
    public static String encode(String str, String safe) {

        if (str == null) return null;

        int len = str.length();
        int start = 0;
        StringBuilder encoded = null;

        while (start < len) {

            // Skip safe characters
            int end = start;
            while (end < len && isUnreserved(str.charAt(end), safe)) {
                end++;
            }

            // All characters are safe
            if (end == len) {
                // Nothing has been encoded yet, so the original string is returned; an empty input
                // never enters the loop and also comes back unchanged.
                if (start == 0) {
                    return str;
                }
                return encoded.append(str, start, len).toString();
            }

            if (encoded == null) {
                encoded = new StringBuilder();
            }

            // Append characters before unsafe character
            if (end > start) {
                encoded.append(str, start, end);
            }

            // Find safe characters after unsafe character
            start = end + 1;
            while (start < len && !isUnreserved(str.charAt(start), safe)) {
                start++;
            }

            try {

                // The whole unsafe run is encoded at once, so a surrogate pair stays together;
                // e.g. "é" gives bytes C3 A9 and becomes %C3%A9, and "a b" becomes a%20b.
                String unsafeCharactersters = str.substring(end, start);
                byte[] bytes = unsafeCharactersters.getBytes("UTF-8");
                int l = bytes.length;

                for (int i = 0; i < l; i++) {
                    byte b = bytes[i];
                    encoded.append('%');

                    // b is a signed byte; masking after promotion keeps each nibble in 0..15, so
                    // 0xC3 maps to C and 3 rather than to a negative index.
                    encoded.append(HEX_DIGITS[(b & 0xf0) >> 4]);
                    encoded.append(HEX_DIGITS[b & 0x0f]);
                }
            } catch (Exception ignore) {
            }
        }

        if (encoded != null) {
            return encoded.toString();
        } else {
            return str;
        }

    }

    /**
     * Letters, digits and _-!.~'()* are always kept; safe adds more, e.g. "/" to leave path
     * separators alone.
     */
    public static boolean isUnreserved(char ch, String safe) {
        return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')
                || "_-!.~'()*".indexOf(ch) != -1 || (safe != null && safe.indexOf(ch) != -1);
    }
}
