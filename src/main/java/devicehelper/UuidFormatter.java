/*
 * Turns the 16 bytes that follow a two-byte prefix into an uppercase hex string grouped 8-4-4-4-12
 * with dashes.
 */
package devicehelper;

public abstract class UuidFormatter {
    public static final byte[] HEX_CHARS = "0123456789ABCDEF".getBytes();

    // Formats the 16 bytes after a two-byte prefix as a dashed hex UUID string.
    public static String formatUuid(byte[] data) {
        byte[] uuidBytes = new byte[16];
        // data must hold at least 18 bytes, or arraycopy throws.
        System.arraycopy(data, 2, uuidBytes, 0, 16);
        byte[] hex = new byte[32];

        for (int i = 0; i < 16; ++i) {
            // The mask after the shift removes sign extension, so a byte of 0xAB yields A then B.
            hex[i * 2] = HEX_CHARS[uuidBytes[i] >> 4 & 15];
            hex[i * 2 + 1] = HEX_CHARS[uuidBytes[i] & 15];
        }
        String hexString = new String(hex);
        return new StringBuilder((new StringBuilder((new StringBuilder((new StringBuilder((hexString.substring(0, 8) + "-")).append(hexString.substring(8, 12)).toString() + "-")).append(hexString.substring(12, 16)).toString() + "-")).append(hexString.substring(16, 20)).toString() + "-")).append(hexString.substring(20, 32)).toString();
    }
}
