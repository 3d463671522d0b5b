/*
 * Holds process-wide product and device identity in volatile static fields and builds a
 * FlatBuffers header table from them. Most getters fill an empty field lazily, but only once
 * service is non-null; before that they return the field's value or "" without reading anything.
 * Trace id and device token are read from storage reached through A_2.h() under the keys "tid" and
 * "adiu". Values pass through d_2.a when read and d_2.b when written. buildHeader needs productId
 * and productVersion set first, and it calls the getters, so it also triggers their lazy fills.
 * Failed lookups are swallowed and leave empty values.
 */
package app.deviceinfo;

import M.A_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.os.Build;

import com.google.flatbuffers.FlatBufferBuilder;

import android.text.TextUtils;

import iod.registry.d_2;

public abstract class DeviceInfo {
    /**
     * -1 means unset, and buildHeader throws while the value is negative. getProductName maps the
     * values to names.
     */
    public static volatile byte productId = -1;
    public static volatile String productVersion = "";
    public static volatile String channel = "";
    public static volatile String subChannel = "";
    public static volatile String hardwareName = "";
    public static volatile String packageName = "";
    public static volatile String buildNumber = "";
    public static volatile String sdkInfo = "";
    public static volatile String traceId = "";
    public static volatile String deviceToken = "";
    public static volatile String oaid = "";
    public static volatile String appKey = "";
    public static volatile String tag = "";
    public static volatile String model = "";
    public static volatile String uuid = "";
    public static volatile String brand = "";
    public static volatile int sdkLevel;
    public static volatile String osRelease = "";
    public static volatile String extraInfo = "";
    public static volatile String userAgent = "";
    public static volatile String region = "";
    public static volatile String locale = "";
    public static volatile String appName = "";
    public static volatile String language = "zh";
    public static volatile String sdkType = "STANDARD";
    /**
     * Gate for every lazy fill. While it is null, getters never read storage, Build or the
     * Context, and getSdkLevel keeps returning the last stored level (0 initially).
     */
    public static A_2 service;
    public static volatile boolean initialized = false;

    public static byte getProductId() {
        return productId;
    }

    /**
     * Example: productId 6 gives "baseon". Any id not listed, including the initial -1, gives
     * "unknow".
     */
    public static String getProductName() {

        switch (productId) {
            case 6: {
                return "baseon";
            }
            case 12: {
                return "baseon_mini";
            }
            case 2: {
                return "nlp";
            }
            case 0: {
                return "amapsdk";
            }
            case 3: {
                return "autosdk";
            }
            case 5: {
                return "manu";
            }
            case 1: {
                return "flp";
            }
            case 8: {
                return "amapsdkcloud";
            }
            case 4: {
                return "opensdk";
            }
            case 7: {
                return "nlp-sdk";
            }
            case 9: {
                return "ams";
            }
        }
        return "unknow";
    }

    public static String getProductVersion() {
        return productVersion == null ? "" : productVersion;
    }

    public static String getAppName() {
        return appName == null ? "" : appName;
    }

    public static String getChannel() {
        return channel == null ? "" : channel;
    }

    public static String getSubChannel() {
        return subChannel == null ? "" : subChannel;
    }

    public static String getHardwareName() {
        return hardwareName == null ? "" : hardwareName;
    }

    public static String getPackageName() {

        // A failed lookup stores "", which still counts as empty, so the next call tries again.
        if (isEmptyString(packageName)) {
            if (service != null) {
                String pkg = "";
                try {
                    // T2.a_2.c is used as a Context, as in getPackageVersions. Any exception,
                    // including one from a null there, leaves pkg as "".
                    pkg = T2.a_2.c.getPackageName();
                } catch (Exception ignored) {
                }
                packageName = pkg;
            }
        }

        return packageName != null ? packageName : "";
    }

    public static String getSdkInfo() {

        // With a service set, this only ever assigns "", so any other value must come from direct
        // assignment to the public field. getAppKey, getTag and getExtraInfo follow the same
        // pattern.
        if (isEmptyString(sdkInfo)) {
            if (service != null) {
                sdkInfo = "";
            }
        }

        return sdkInfo != null ? sdkInfo : "";
    }

    public static String getTraceId() {

        // The value is cached after the first non-empty read. An empty read is retried on each
        // later call.
        if (isEmptyString(traceId)) {
            A_2 service = DeviceInfo.service;
            if (service != null) {
                String token = "";
                try {
                    // Reads key "tid" with a null default and passes the result through d_2.a. Any
                    // exception gives "".
                    token = d_2.a(A_2.h().e("tid", null));
                } catch (Exception ignored) {
                }
                traceId = token;
            }
        }

        return traceId != null ? traceId : "";
    }

    public static String getDeviceToken() {

        if (isEmptyString(deviceToken)) {
            if (service != null) {
                String token = "";
                try {
                    token = d_2.a(A_2.h().e("adiu", null));
                } catch (Exception ignored) {
                }

                deviceToken = token;
            }
        }

        return deviceToken != null ? deviceToken : "";
    }

    public static String getUuid() {

        if (isEmptyString(uuid)) {
            if (service != null) {
                // A_2.B() may yield null. The return maps that to "", and because null counts as
                // empty, the next call retries.
                uuid = A_2.B();
            }
        }

        return uuid == null ? "" : uuid;
    }

    public static String getOaid() {

        if (isEmptyString(oaid)) {
            if (service != null) {
                String token = "";
                try {
                    token = d_2.a(A_2.h().e("oaid", null));
                } catch (Exception ignored) {
                }
                oaid = token;
            }
        }
        return oaid != null ? oaid : "";
    }

    public static String getAppKey() {

        if (isEmptyString(appKey)) {
            if (service != null) {
                appKey = "";
            }
        }
        return appKey != null ? appKey : "";
    }

    public static String getTag() {

        if (isEmptyString(tag)) {
            if (service != null) {
                tag = "";
            }
        }
        return tag != null ? tag : "";
    }

    public static String getModel() {

        if (isEmptyString(model)) {
            if (service != null) {
                String value = Build.MODEL;
                model = value == null ? "" : value;
            }
        }
        return model != null ? model : "";
    }

    public static String getBrand() {

        if (isEmptyString(brand)) {
            if (service != null) {
                String value = Build.BRAND;
                brand = value == null ? "" : value;
            }
        }
        return brand != null ? brand : "";
    }

    public static int getSdkLevel() {

        // Unlike the string getters, this re-reads Build.VERSION.SDK_INT on every call once
        // service is set.
        if (service != null) {
            sdkLevel = Build.VERSION.SDK_INT;
        }
        return sdkLevel;
    }

    public static String getOsRelease() {

        if (isEmptyString(osRelease)) {
            if (service != null) {
                // Build.VERSION.RELEASE is stored without a null check; the return statement
                // handles a null.
                osRelease = Build.VERSION.RELEASE;
            }
        }

        return osRelease != null ? osRelease : "";
    }

    public static String getExtraInfo() {

        if (isEmptyString(extraInfo)) {
            if (service != null) {
                extraInfo = "";
            }
        }
        return extraInfo != null ? extraInfo : "";
    }

    public static final String[] defaultVersionInfo = new String[]{"", "", ""};

    public static String[] getPackageVersions() {
        if (service != null) {
            // T2.a_2.a marks that T2.a_2.b holds loaded values. It is set only after every step
            // succeeds. If a lookup throws, it stays false and the next call retries, keeping any
            // slots already written.
            boolean loaded = T2.a_2.a;
            String[] versions = T2.a_2.b;
            if (!loaded) {
                Context context = T2.a_2.c;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // Slot 0 holds the version name and slot 1 the version code as text (42 gives
                    // "42"). Slot 2 holds the application label, if there is one.
                    versions[0] = packageInfo.versionName;
                    versions[1] = String.valueOf(packageInfo.versionCode);
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
                        if (label != null) {
                            versions[2] = label.toString();
                        }
                    }
                    T2.a_2.a = true;
                } catch (Exception ignored) {
                }
            }
            // The cached array itself is returned, so callers share it with every later call.
            return versions;
        }
        // Without a service, callers get this array of three empty strings.
        return defaultVersionInfo;
    }

    public static String getUserAgent() {
        // Rebuilt only while TextUtils.isEmpty(userAgent) holds. Label "Demo", version "1.2" and package
        // "app.demo" give "Demo1.2,app.demo"; a null slot is concatenated as "null".
        if (TextUtils.isEmpty(userAgent)) {
            // Without a service this is defaultVersionInfo, so userAgent becomes "," plus the
            // package name. That result is non-empty, so it is not rebuilt even after a service is
            // set later.
            String[] info = DeviceInfo.getPackageVersions();
            if (info.length >= 3)
                userAgent = info[2] + info[0] + "," + DeviceInfo.getPackageName();
        }

        return DeviceInfo.userAgent;
    }

    public static void setTraceId(String traceId) {

        // Empty input and the value already held are ignored. With a service, the value is stored
        // as d_2.b(traceId) under "tid" and A_2.h().i() is called. A failure there is swallowed,
        // and the field is still updated.
        if (isEmptyString(traceId)) {
            return;
        }

        if (traceId.equals(DeviceInfo.traceId)) {
            return;
        }

        if (service != null && !TextUtils.isEmpty(traceId)) {
            try {
                A_2.h().h("tid", d_2.b(traceId));
                A_2.h().i();
            } catch (Exception ignored) {
            }
        }

        DeviceInfo.traceId = traceId;
    }

    /**
     * Follows the same steps as setTraceId, using the key "adiu".
     */
    public static void setDeviceToken(String deviceToken) {

        if (isEmptyString(deviceToken)) {
            return;
        }

        if (deviceToken.equals(DeviceInfo.deviceToken)) {
            return;
        }

        if (service != null && !TextUtils.isEmpty(deviceToken)) {
            try {
                A_2.h().h("adiu", d_2.b(deviceToken));
                A_2.h().i();
            } catch (Exception ignored) {
            }
        }

        DeviceInfo.deviceToken = deviceToken;
    }

    /**
     * True for productId 0, 2, 4, 7 and 12; false for the unset -1.
     */
    public static boolean isSpecialProduct() {
        return productId == 0
                || productId == 2
                || productId == 7
                || productId == 12
                || productId == 4;
    }

    /**
     * Returns the offset of the finished table, or 0 if building throws any Exception or Error.
     * The precondition check sits outside the try, so its RuntimeException reaches the caller.
     */
    public static int buildHeader(FlatBufferBuilder fbb) {

        if (productId < 0 || isEmptyText(getProductVersion())) {
            throw new RuntimeException("必须在 HeaderBuildre 中，设置好 productId, productVerion" + productId + getProductVersion() + "， 以及其他的值");
        }

        try {
            // All strings are created before startObject, because FlatBuffers does not allow
            // creating them while a table is open.
            int packageNameOfs = fbb.createString(getPackageName());
            int productVersionOfs = fbb.createString(getProductVersion());

            // Integer.MIN_VALUE marks an optional field that is left out
            String deviceToken = getDeviceToken();
            int deviceTokenOfs = !isEmptyText(deviceToken) ? fbb.createString(deviceToken) : Integer.MIN_VALUE;

            String traceId = getTraceId();
            int traceIdOfs = !isEmptyText(traceId) ? fbb.createString(traceId) : Integer.MIN_VALUE;

            String sdkInfo = getSdkInfo();
            int sdkInfoOfs = !isEmptyText(sdkInfo) ? fbb.createString(sdkInfo) : Integer.MIN_VALUE;

            String appKey = getAppKey();
            int appKeyOfs = !isEmptyText(appKey) ? fbb.createString(appKey) : Integer.MIN_VALUE;

            String modelValue = getBrand();
            // Brand and model keep at most 16 characters. A 20-character brand keeps its first 16;
            // shorter values pass through unchanged.
            String brand = modelValue != null && modelValue.length() > 16 ? modelValue.substring(0, 16) : modelValue;
            int brandOfs = !isEmptyText(brand) ? fbb.createString(brand) : Integer.MIN_VALUE;

            String modelValue2 = getModel();
            String model = modelValue2 != null && modelValue2.length() > 16 ? modelValue2.substring(0, 16) : modelValue2;
            int modelOfs = !isEmptyText(model) ? fbb.createString(model) : Integer.MIN_VALUE;

            String channel = getChannel();
            int channelOfs = !isEmptyText(channel) ? fbb.createString(channel) : Integer.MIN_VALUE;

            String subChannel = getSubChannel();
            int subChannelOfs = !isEmptyText(subChannel) ? fbb.createString(subChannel) : Integer.MIN_VALUE;

            int buildFlag = L2.a_2.e;
            fbb.startObject(13);
            // FlatBuffers leaves out a scalar equal to its default unless force-defaults is on, so
            // productId 0 is not stored in the buffer.
            fbb.addByte(0, productId, 0);
            fbb.addOffset(1, packageNameOfs, 0);
            fbb.addOffset(2, productVersionOfs, 0);
            // The byte cast keeps the low 8 bits, so SDK level 34 stays 34.
            fbb.addByte(3, (byte) getSdkLevel(), 0);
            // the build field is always written as 0
            fbb.addLong(8, 0L, 0L);
            // Slot 8 holds the long written above, so slots 4 to 7 and 9 to 12 take the eight
            // optional strings.
            if (deviceTokenOfs != Integer.MIN_VALUE) fbb.addOffset(4, deviceTokenOfs, 0);
            if (traceIdOfs != Integer.MIN_VALUE) fbb.addOffset(5, traceIdOfs, 0);
            if (sdkInfoOfs != Integer.MIN_VALUE) fbb.addOffset(6, sdkInfoOfs, 0);
            if (appKeyOfs != Integer.MIN_VALUE) fbb.addOffset(7, appKeyOfs, 0);
            if (brandOfs != Integer.MIN_VALUE) fbb.addOffset(9, brandOfs, 0);
            if (modelOfs != Integer.MIN_VALUE) fbb.addOffset(10, modelOfs, 0);
            if (channelOfs != Integer.MIN_VALUE) fbb.addOffset(11, channelOfs, 0);
            if (subChannelOfs != Integer.MIN_VALUE) fbb.addOffset(12, subChannelOfs, 0);
            return fbb.endObject();
        } catch (Exception ignored) {
        } catch (Error error) {
        }

        return 0;
    }

    /**
     * Uses the same test as isEmptyString. A string of spaces is not empty here, unlike with
     * isBlank.
     */
    public static boolean isEmptyText(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.length() == 0;
    }
    /** Ids that the engine can't read itself on current Android: the host sets those it has. */
    public static volatile String imei = "", imsi = "", utdid = "", adiu = "", serialNumber = "", source = "", license = "", mapKey = "";
    /**
     * Null until assigned, unlike the other strings here, which start as "".
     */
    public static volatile String collectorVersion;
    /** The current city code, which TaskRunnable case 18 keeps (getCityCode). */
    public static volatile String lastValue = "";

    public static String getImei() { return imei; }
    public static String getImsi() { return imsi; }
    public static String getUtdid() { return utdid; }
    public static String getAdiu() { return adiu; }
    public static String getSerialNumber() { return serialNumber; }
    public static String getSource() { return source; }
    public static String getLicense() { return license; }
    public static String getMapKey() { return mapKey; }
    public static String getCityCode() { return lastValue; }
    public static String getOsInfo() { return getOsRelease(); }
    /**
     * Example: SDK level 34 gives "34". Without a service, the stored level (0 initially) gives
     * "0".
     */
    public static String getOsVersion() { return String.valueOf(getSdkLevel()); }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
