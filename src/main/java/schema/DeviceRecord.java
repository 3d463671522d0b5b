package schema;

import com.amap.api.col._3sl.dd;

/**
 * The device table of a collection upload, laid out like the engine's request header (see
 * DeviceInfo.buildHeader): product id in slot 0, package 1, version 2, SDK level 3, token 4,
 * trace id 5, SDK info 6, app key 7, the extra number 8, uuid 9, model 10, channel 11 and
 * sub-channel 12.
 */
public final class DeviceRecord {
    /** Bytes of an offset in the encoded tables; writers read it before opening a table. */
    public static final int offsetBase = 4;

    private DeviceRecord() {
    }

    public static int build(dd builder, byte productId, int packageName, int version, byte sdkLevel,
            int token, int traceId, int sdkInfo, int appKey, long extra, int uuid, int model,
            int channel, int subChannel) {
        builder.startObject(13);
        builder.addLong(8, extra, 0L);
        builder.addOffset(12, subChannel, 0);
        builder.addOffset(11, channel, 0);
        builder.addOffset(10, model, 0);
        builder.addOffset(9, uuid, 0);
        builder.addOffset(7, appKey, 0);
        builder.addOffset(6, sdkInfo, 0);
        builder.addOffset(5, traceId, 0);
        builder.addOffset(4, token, 0);
        builder.addOffset(2, version, 0);
        builder.addOffset(1, packageName, 0);
        builder.addByte(3, sdkLevel, 0);
        builder.addByte(0, productId, 0);
        return builder.endObject();
    }
}
