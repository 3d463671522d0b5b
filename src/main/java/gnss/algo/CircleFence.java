/*
 * Builds a fence shape from an encoded text of four comma-separated coordinates. parse returns
 * null when the input is empty, when it has fewer than four fields, or when decoding or number
 * parsing throws.
 */
package gnss.algo;

import location.fence.Shape;

import C8.ByteCodec;

import iod.registry.StringUtils;

public final class CircleFence extends Shape {
    public String tag;

    public CircleFence(double longitude1, double longitude2, double latitude1, double latitude2) {
        super(longitude1, longitude2, latitude1, latitude2);
    }

    public static CircleFence parse(String data) {
        CircleFence result = null;
        if (!StringUtils.isEmpty(data)) {
            try {
                // The string's bytes go through ByteCodec.z with argument 2 before they are split.
                // Any exception here or in parseDouble is swallowed, and the result stays null.
                byte[] encoded = ByteCodec.z(2, data.getBytes());
                String decoded = new String(encoded);
                String[] parts = decoded.split(",");
                // Fields past the fourth are ignored. The text order is longitude1, latitude1,
                // longitude2, latitude2, but the constructor takes both longitudes first, so they
                // are reordered on the next lines.
                if (parts.length >= 4) {
                    double longitude1 = Double.parseDouble(parts[0].trim());
                    double latitude1 = Double.parseDouble(parts[1].trim());
                    double longitude2 = Double.parseDouble(parts[2].trim());
                    double latitude2 = Double.parseDouble(parts[3].trim());
                    CircleFence fence = new CircleFence(longitude1, longitude2, latitude1, latitude2);
                    fence.tag = "";
                    result = fence;
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
