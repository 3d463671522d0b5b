/*
 * Builds a GeoFence from one encoded text line. The line is decoded with ByteCodec.z, split on
 * commas, and its fields are parsed into the Shape bounds plus type, name, range and an enabled
 * flag. Empty input or a record with fewer than eight fields returns null. So does any exception,
 * such as a failure in a numeric field, and that case is also logged under the gnssalgo tag.
 */
package app.gnss;

import C8.ByteCodec;

import iod.registry.StringUtils;

import location.fence.Shape;

import maps.loader.MapsSupport;

public final class GeoFence extends Shape {
   public int type;
   public String name;
   public double[] range;
   public boolean enabled;
   public String tag;

   public GeoFence(double longitude1, double longitude2, double latitude1, double latitude2) {
      super(longitude1, longitude2, latitude1, latitude2);
   }

   public static GeoFence parse(String line) {
      if (StringUtils.isEmpty(line)) {
         return null;
      } else {
         try {
            // The raw bytes are decoded before splitting. Both getBytes and new String use the
            // platform default charset.
            byte[] cmdBytes = ByteCodec.z(2, line.getBytes());
            String strData = new String(cmdBytes);
            String[] itemData = strData.split(",");
            // Field order: name, type, longitude1, latitude1, longitude2, latitude2, range
            // low, range high, then an optional enabled flag.
            if (itemData.length < 8) {
               return null;
            } else {
               String name = itemData[0].trim();
               int type = Integer.parseInt(itemData[1].trim());
               double longitude1 = Double.parseDouble(itemData[2].trim());
               double latitude1 = Double.parseDouble(itemData[3].trim());
               double longitude2 = Double.parseDouble(itemData[4].trim());
               double latitude2 = Double.parseDouble(itemData[5].trim());
               // Both starting values are replaced by fields 6 and 7 on every path that returns a
               // fence.
               double[] range = new double[]{-0.75, 30.0};
               range[0] = Double.parseDouble(itemData[6].trim());
               range[1] = Double.parseDouble(itemData[7].trim());
               int enabled = 0;
               // A record with only eight fields is disabled. enabled becomes true only when the
               // ninth field is exactly 1, so a value of 2 also gives false.
               if (itemData.length >= 9) {
                  enabled = Integer.parseInt(itemData[8].trim());
               }

               // The constructor takes both longitudes first and then both latitudes, which is not
               // the order the fields appear in the text.
               GeoFence result = new GeoFence(longitude1, longitude2, latitude1, latitude2);
               result.tag = "";
               result.name = name;
               result.type = type;
               result.range = range;
               result.enabled = enabled == 1;
               return result;
            }
         } catch (Exception e) {
            // A NumberFormatException from any field or a decode error ends here, and null is
            // returned.
            MapsSupport.logError("gnssalgo", "getLocationFenceFromString" + e.toString());
            return null;
         }
      }
   }
}
