package iod.registry;

import android.database.Cursor;

import com.amap.location.support.bean.location.AmapLocation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The location engine's small static helpers for strings, streams, cursors and files. None of them
 * throws: a failure gives the empty or default result the callers test for.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True on a device whose vendor SDK reports approximate-location mode. */
    public static boolean isSdkDimDevice() {
        return dim.SdkDimFlag.isAvailable();
    }

    /** True on a device model that keeps approximate-location mode in a setting of its own. */
    public static boolean isModelDimDevice() {
        return dim.ModelDimFlag.isAvailable();
    }

    /** True on a Huawei device, whose ROM has its own approximate-location permission. */
    public static boolean isHuaweiDevice() {
        return "HUAWEI".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** True on a device of the Huawei family under another maker's name (Honor), which shares its ROM. */
    public static boolean isHuaweiFamilyDevice() {
        return "HONOR".equalsIgnoreCase(android.os.Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(android.os.Build.BRAND);
    }

    /** True when the vendor's mobile services (HMS Core) are installed, whose locator is used instead. */
    public static boolean isHmsAvailable() {
        Object context = core.AppContext.context;
        if (!(context instanceof android.content.Context)) {
            return false;
        }
        try {
            ((android.content.Context) context).getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** True on a device of the Huawei family, whose ROM reports its own fix status. */
    public static boolean isHuaweiAvailable() {
        return isHuaweiDevice() || isHuaweiFamilyDevice();
    }

    public static boolean isXiaomiDevice() {
        return "Xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** The distance in metres between two points, each given as latitude then longitude. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /** describe(location) under the name the GNSS controller's reports use. */
    public static String formatLocation(AmapLocation location) {
        return describe(location);
    }

    /** describe(location), followed by the extra text when there is one. */
    public static String describeLocation(AmapLocation location, String extra) {
        return extra == null ? describe(location) : describe(location) + "," + extra;
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * The engine's files directory (the app's files dir; the temp dir before the engine has a
     * context), under the names the ephemeris, IOD model and fence files are placed by.
     */
    public static final String rootDir = filesDir(), dataDir = rootDir, d = rootDir;

    private static String filesDir() {
        Object context = core.AppContext.context;
        return context != null ? ((android.content.Context) context).getFilesDir().getAbsolutePath()
                : System.getProperty("java.io.tmpdir");
    }

    /** The MD5 of the bytes as lowercase hex; "" when MD5 is unavailable. */
    public static String hashHex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Deletes what the directory holds, except entries whose names start with keepPrefix. */
    public static void cleanDirectory(String path, String keepPrefix) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(keepPrefix)) {
                continue;
            }
            if (file.isDirectory()) {
                cleanDirectory(file.getAbsolutePath(), keepPrefix);
            }
            file.delete();
        }
    }

    /** True where the vendor marks a fix's own source in its extras (c 768 or 770). */
    public static boolean isFilterEnabled() {
        return isHuaweiDevice() || isHuaweiFamilyDevice();
    }

    /** Parses a decimal long; null, empty or malformed text gives 0. */
    public static long toLong(String value) {
        if (isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Closes a stream or reader, ignoring null and any close failure. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /** Closes a query cursor, ignoring null and any close failure. */
    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads a UTF-8 text file line by line. A missing or unreadable file gives the lines read so
     * far (an empty list when nothing could be read), never null.
     */
    public static ArrayList<String> readLines(File file) {
        ArrayList<String> lines = new ArrayList<>();
        if (file == null || !file.exists()) {
            return lines;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(reader);
        }
        return lines;
    }

    /** A MAC address such as "aa:bb:cc:dd:ee:ff" as the number its six bytes make; 0 when it is not one. */
    public static long macToLong(String mac) {
        if (mac == null) {
            return 0L;
        }
        String hex = mac.replace(":", "").replace("-", "");
        if (hex.length() != 12) {
            return 0L;
        }
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A Serializable object as its Java serialization bytes; null when it can't be written. */
    public static byte[] serialize(Object value) {
        ObjectOutputStream out = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        } catch (Throwable ignored) {
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    /** A fix as one line for the log: provider, latitude, longitude, accuracy and time; "null" for none. */
    public static String describe(AmapLocation location) {
        if (location == null) {
            return "null";
        }
        return location.a + "," + location.f + "," + location.g + "," + location.k + "," + location.d_3;
    }

    /** The vendor method that gives an NR cell's TAC where getTac() gives none; null if absent. */
    private static java.lang.reflect.Method nrTacMethod;
    private static boolean nrTacLooked;

    /** True when CellIdentityNr has the vendor getHwTac() method; it is looked up once. */
    public static synchronized boolean isNrTacReadable() {
        if (!nrTacLooked) {
            nrTacLooked = true;
            try {
                nrTacMethod = android.telephony.CellIdentityNr.class.getMethod("getHwTac");
            } catch (Throwable e) {
                nrTacMethod = null;
            }
        }
        return nrTacMethod != null;
    }

    /** The NR cell's TAC through the vendor method; throws when it can't be read. */
    public static int readNrTac(android.telephony.CellIdentityNr identity) throws Exception {
        return ((Number) nrTacMethod.invoke(identity)).intValue();
    }

    /** isEmpty, distance and describe under the names the GNSS fence session and filter call. */
    public static boolean o(String value) {
        return isEmpty(value);
    }

    public static double g(double lat1, double lon1, double lat2, double lon2) {
        return distance(lat1, lon1, lat2, lon2);
    }

    public static String j(AmapLocation location) {
        return describe(location);
    }

    /** The bytes gzip-compressed, as collected records are sent; null when compressing fails. */
    public static byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(data == null ? new byte[0] : data);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /** The SDK type the request's common info carries: 0 for the standard SDK, 1 for another. */
    public static int getSdkType() {
        return "STANDARD".equals(app.deviceinfo.DeviceInfo.sdkType) ? 0 : 1;
    }

    /** The version of the network-location protocol the engine speaks. */
    public static String getProtocolVersion() {
        return app.location.protocol.ProtocolCodec.getInstance().version;
    }
}
