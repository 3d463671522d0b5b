/*
 * Serialises device identity, location fixes, satellite lists, access-point scan entries and
 * cell-tower snapshots into tables on the one builder held in the inherited builder field.
 * buildUploadBytes and buildPayload each start a new build with init, write a complete root table,
 * finish it and return the bytes, or null if anything throws. Every other write or build method
 * adds one table or vector to the build in progress and returns its offset. A caller must
 * therefore start a build first, then reference those offsets from a root table it finishes
 * itself. newApiColEnabled is a lazily filled static cache that all instances share.
 */
package upload;

import app.deviceinfo.DeviceInfo;

import track.TrackSnapshot;

import encoder.GnssEncoder;

import extra.ExtraRecord;

import schema.DeviceRecord;

import codec.BssidCodec;

import codec.FormComposables;

import app.task.CloudSettings;

import core.AppContext;

import com.amap.api.col._3sl.dd;
import com.amap.location.support.bean.location.AmapLocation;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cell.CdmaCellInfo;
import cell.CellInfoBase;
import cell.GsmCellInfo;
import cell.LteCellInfo;
import cell.NrCellInfo;
import cell.WcdmaCellInfo;

import bean.GnssSatelliteImpl;

import scan.CellInfoHolder;

/**
 * Every method casts the inherited builder field to RobustFlatBufferBuilder, so the base class
 * must hold an instance of that type or each call fails with a ClassCastException.
 */
public final class UploadBufferBuilder extends BaseBufferBuilder {
    /**
     * Null until the first LTE or NR cell is written, then holds the cloud newapicol flag. This
     * class never reads the setting again after that. While the flag is true, LTE and NR signal
     * values are clamped and packed into one int.
     */
    public static Boolean newApiColEnabled = null;

    public UploadBufferBuilder() {
        // Passes an initial size of 5120 and an allocator argument of 0 unchanged to the base
        // class.
        super(5120, 0);
    }

    /**
     * Writes a single device-identity table as the root of a new build and returns the finished
     * bytes, or null after logging if any step throws.
     */
    public byte[] buildUploadBytes() {
        byte[] bytes = null;
        RobustFlatBufferBuilder builder = (RobustFlatBufferBuilder) this.builder;
        ((RobustFlatBufferBuilder) builder).init((ByteBuffer) buffer);
        try {
            int offsetPkgName = ((RobustFlatBufferBuilder) builder)
                    .createString(DeviceInfo.getPackageName());
            int offsetVersion = ((RobustFlatBufferBuilder) builder)
                    .createString(DeviceInfo.getProductVersion());
            int offsetToken = ((RobustFlatBufferBuilder) builder)
                    .createString(DeviceInfo.getDeviceToken());
            int offsetTraceId = ((RobustFlatBufferBuilder) builder)
                    .createString(DeviceInfo.getTraceId());
            int offsetSdkInfo = ((RobustFlatBufferBuilder) builder).createString(DeviceInfo.getSdkInfo());
            int offsetAppKey = ((RobustFlatBufferBuilder) builder).createString(DeviceInfo.getAppKey());
            // This value is stored as a number rather than a string, so it is converted here
            // instead of getting a string offset.
            long extraValue = StringUtils
                    .toLong(DeviceInfo.getExtraInfo());
            int offsetUuid = ((RobustFlatBufferBuilder) builder).createString(DeviceInfo.getUuid());
            int offsetModel = ((RobustFlatBufferBuilder) builder).createString(DeviceInfo.getModel());
            int offsetChannel = ((RobustFlatBufferBuilder) builder).createString(DeviceInfo.getChannel());
            int offsetSubChannel = ((RobustFlatBufferBuilder) builder)
                    .createString(DeviceInfo.getSubChannel());
            // The byte cast of the SDK level keeps only the low 8 bits, so a level of 300 would be
            // stored as 44.
            int deviceRecord = DeviceRecord.build(
                    (RobustFlatBufferBuilder) builder,
                    DeviceInfo.productId,
                    offsetPkgName,
                    offsetVersion,
                    (byte) DeviceInfo.getSdkLevel(),
                    offsetToken,
                    offsetTraceId,
                    offsetSdkInfo,
                    offsetAppKey,
                    extraValue,
                    offsetUuid,
                    offsetModel,
                    offsetChannel,
                    offsetSubChannel);
            ((RobustFlatBufferBuilder) builder).finish(deviceRecord);
            // If anything above throws, this line is skipped, the exception is logged and the
            // method returns null.
            bytes = ((RobustFlatBufferBuilder) builder).sizedByteArray();
        } catch (Exception ex) {
            MapsSupport.logErrorException("UploadBufferBuilder", ex);
        }
        return bytes;
    }

    /**
     * Writes a location table of 10 slots into the current build and returns its offset: the time
     * in 0 and 1, longitude and latitude in millionths of a degree in 2 and 3, altitude and
     * accuracy in whole metres in 4 and 5, speed in whole m/s in 6, bearing in 7 and the satellite
     * count in 8. Slot 9 stays unset here and is only written by buildGpsRecordWithSnr.
     */
    public int buildGpsRecord(AmapLocation loc) {
        RobustFlatBufferBuilder builder = (RobustFlatBufferBuilder) this.builder;
        long epochMillis = loc.d_3;
        // The int cast truncates toward zero, so 116.3974567 becomes 116397456 and -33.8688197
        // becomes -33868819. Products beyond the int range saturate at Integer.MAX_VALUE or
        // Integer.MIN_VALUE.
        int lonE6 = (int) (loc.g * 1000000.0);
        int latE6 = (int) (loc.f * 1000000.0);
        int accuracy = (int) loc.k;
        int speed = (int) loc.i;
        short bearing = (short) loc.j;
        // The byte cast keeps the low 8 bits, so a satelliteCount of 200 would be stored as -56.
        byte satCount = (byte) loc.d("satelliteCount", 0);
        int headerSize = GnssEncoder.headerOffset;
        dd buf = (RobustFlatBufferBuilder) builder;
        buf.startObject(10);
        // Both time slots get the same value. Fields are added largest first (longs, then ints,
        // then the short, then the byte) so each stays aligned with little padding. Each add
        // passes 0 as its default, so a zero value may be left out and reads back as that default.
        buf.addLong(1, epochMillis, 0L);
        buf.addLong(0, epochMillis, 0L);
        buf.addInt(6, speed, 0);
        buf.addInt(5, accuracy, 0);
        buf.addInt(4, (int) loc.h, 0);
        buf.addInt(3, latE6, 0);
        buf.addInt(2, lonE6, 0);
        buf.addShort(7, bearing, 0);
        buf.addByte(8, satCount, 0);
        int record = buf.endObject();
        return record;
    }

    /**
     * Same layout as buildGpsRecord, plus aveSnr in slot 9.
     */
    public int buildGpsRecordWithSnr(AmapLocation loc) {
        RobustFlatBufferBuilder builder = (RobustFlatBufferBuilder) this.builder;
        long epochMillis = loc.d_3;
        int lonE6 = (int) (loc.g * 1000000.0);
        int latE6 = (int) (loc.f * 1000000.0);
        int altitude = (int) loc.h;
        int accuracy = (int) loc.k;
        int speed = (int) loc.i;
        short bearing = (short) loc.j;
        byte satCount = (byte) loc.d("satelliteCount", 0);
        // aveSnr is truncated to a short and, like the other values, loses any fraction.
        short aveSnr = (short) loc.d("aveSnr", 0);
        int headerSize = GnssEncoder.headerOffset;
        dd buf = (RobustFlatBufferBuilder) builder;
        buf.startObject(10);
        buf.addLong(1, epochMillis, 0L);
        buf.addLong(0, epochMillis, 0L);
        buf.addInt(6, speed, 0);
        buf.addInt(5, accuracy, 0);
        buf.addInt(4, altitude, 0);
        buf.addInt(3, latE6, 0);
        buf.addInt(2, lonE6, 0);
        // Added after the ints and next to the other short, keeping the fields grouped by size.
        buf.addShort(9, aveSnr, 0);
        buf.addShort(7, bearing, 0);
        buf.addByte(8, satCount, 0);
        int record = buf.endObject();
        return record;
    }

    /**
     * Writes one six-slot table per GnssSatelliteImpl in the list, then a vector of their offsets,
     * and returns the vector's offset. Slot 5 is never written. An empty list gives an empty
     * vector, and any other element type fails the cast.
     */
    public int writeSamples(List list) {
        int count = list.size();
        int[] ptrs = new int[count];
        int i = 0;
        dd buf;
        // buf is assigned before the exit test so the vector code after the loop can use it even
        // when the list is empty.
        while (true) {
            buf = (RobustFlatBufferBuilder) this.builder;
            if (i >= count) {
                break;
            }
            GnssSatelliteImpl satellite = (GnssSatelliteImpl) list.get(i);
            byte prn = (byte) satellite.svid;
            // Math.round rounds half up (23.5 gives 24, -2.5 gives -2). The byte cast then wraps
            // anything above 127.
            byte snrByte = (byte) Math.round(satellite.signalStrength);
            byte elevByte = (byte) Math.round(satellite.elevationDegrees);
            // Azimuth is kept as a short because a value such as 270 would not fit in a byte.
            short azimuth = (short) Math.round(satellite.azimuthDegrees);
            byte used = (byte) (satellite.usedInFix ? 1 : 0);
            int headerSize = GnssEncoder.headerOffset;
            buf.startObject(6);
            buf.addShort(3, azimuth, 0);
            buf.addByte(4, used, 0);
            buf.addByte(2, elevByte, 0);
            buf.addByte(1, snrByte, 0);
            buf.addByte(0, prn, 0);
            ptrs[i] = buf.endObject();
            i++;
        }
        int headerSize = GnssEncoder.headerOffset;
        // An element size and alignment of 4 suit offsets. The builder writes back to front, so
        // adding offsets from last to first leaves the vector in list order.
        buf.startVector(4, count, 4);
        for (int ic = count - 1; ic >= 0; ic--) {
            buf.addOffset(ptrs[ic]);
        }
        return buf.endVector();
    }

    /**
     * Builds and finishes a root table holding deviceBytes in slot 0, otherBytes in slot 1 and a
     * vector of record tables in slot 2. Returns null when records is null or empty. It also
     * returns null when anything throws, including a null deviceBytes, otherBytes or record data
     * array.
     */
    public byte[] buildPayload(byte[] deviceBytes, byte[] otherBytes, List records) {
        RobustFlatBufferBuilder builder = (RobustFlatBufferBuilder) this.builder;
        byte[] payload = null;
        if (records == null) {
            return null;
        }
        try {
            int count = records.size();
            // Both empty checks run before init, so a rejected call leaves any build already on
            // the builder untouched.
            if (count <= 0) {
                return null;
            }
            ((RobustFlatBufferBuilder) builder).init((ByteBuffer) buffer);
            dd buf = (RobustFlatBufferBuilder) builder;
            int headerSize = GnssEncoder.headerOffset;
            // A byte vector uses element size and alignment 1. Bytes are pushed last to first so
            // the vector reads in the array's order.
            buf.startVector(1, deviceBytes.length, 1);
            for (int ic = deviceBytes.length - 1; ic >= 0; ic--) {
                buf.addByte(deviceBytes[ic]);
            }
            int vecDevice = buf.endVector();
            int[] recordOffsets = new int[count];
            for (int index = 0; index < count; index++) {
                ExtraRecord extra = (ExtraRecord) records.get(index);
                byte[] extraData = extra.data;
                int headerSize2 = GnssEncoder.headerOffset;
                // Each record's data vector is ended before startObject, because its offset goes
                // into the record table and a vector cannot be built while a table is open.
                buf.startVector(1, extraData.length, 1);
                for (int ic = extraData.length - 1; ic >= 0; ic--) {
                    buf.addByte(extraData[ic]);
                }
                int dataVector = buf.endVector();
                byte kind = (byte) extra.kind;
                // Record table: kind (low 8 bits) in slot 0 and the data vector in slot 1.
                buf.startObject(2);
                buf.addOffset(1, dataVector, 0);
                buf.addByte(0, kind, 0);
                recordOffsets[index] = buf.endObject();
            }
            buf.startVector(4, count, 4);
            for (int i = count - 1; i >= 0; i--) {
                buf.addOffset(recordOffsets[i]);
            }
            int vecRecords = buf.endVector();
            // The otherBytes vector is written after the record vector, so all three children
            // exist before the root table is opened.
            buf.startVector(1, otherBytes.length, 1);
            for (int j = otherBytes.length - 1; j >= 0; j--) {
                buf.addByte(otherBytes[j]);
            }
            int vec = buf.endVector();
            buf.startObject(3);
            buf.addOffset(2, vecRecords, 0);
            buf.addOffset(1, vec, 0);
            buf.addOffset(0, vecDevice, 0);
            int root = buf.endObject();
            // finish records the root offset so the sized array is a complete message. All three
            // slots point at data written earlier in this same build.
            buf.finish(root);
            payload = buf.sizedByteArray();

        } catch (Throwable t) {
            MapsSupport.logErrorException("UploadBufferBuilder", t);
        }
        return payload;
    }

    /**
     * First stamps every holder with a code from the shared BssidCodec table. It then writes one
     * six-slot table per holder, a vector of them and a one-slot wrapper table, and returns the
     * wrapper's offset. An empty list writes nothing and returns -1.
     */
    public int writeBssidList(long currentBssidKey, ArrayList cells) {
        for (CellInfoHolder cell : (ArrayList<CellInfoHolder>) cells) {
            long bssidKey = cell.bssid;
            short code;
            // The lookup holds the FormComposables class lock, so it cannot interleave with other
            // code that locks the same class around the table.
            synchronized (FormComposables.class) {
                code = BssidCodec.lookupCode((HashMap) BssidCodec.instance().table, bssidKey);
            }
            cell.code = code;
        }
        int count = cells.size();
        if (count > 0) {
            int[] offsets = new int[count];
            for (int index = 0; index < count; index++) {
                CellInfoHolder holder = (CellInfoHolder) cells.get(index);
                RobustFlatBufferBuilder builder = (RobustFlatBufferBuilder) this.builder;

                // The ssid string is created before the table opens because slot 3 stores its
                // offset. If creation fails, RobustFlatBufferBuilder substitutes an empty string.
                int nameOffset = ((RobustFlatBufferBuilder) builder).createString(holder.ssid);
                // Excluding -1 means an entry whose bssid is -1 is never flagged as current, even
                // when currentBssidKey is also -1.
                boolean isCurrent = holder.bssid == currentBssidKey && holder.bssid != -1L;
                int base = DeviceRecord.offsetBase;
                dd buf = (RobustFlatBufferBuilder) builder;
                buf.startObject(6);
                buf.addLong(1, holder.bssid, 0L);
                buf.addOffset(3, nameOffset, 0);
                // rssi and frequency are cut to shorts. A frequency such as 5180 fits unchanged,
                // while anything above 32767 would wrap negative.
                buf.addShort(5, (short) holder.rssi, 0);
                buf.addShort(4, holder.code, 0);
                buf.addShort(2, (short) holder.frequency, 0);
                buf.addBoolean(0, isCurrent, false);
                offsets[index] = buf.endObject();
            }
            int vectorBase = DeviceRecord.offsetBase;
            dd vectorBuf = (RobustFlatBufferBuilder) this.builder;
            vectorBuf.startVector(4, count, 4);
            for (int index = count - 1; index >= 0; index--) {
                vectorBuf.addOffset(offsets[index]);
            }
            int vector = vectorBuf.endVector();
            dd tableBuf = (RobustFlatBufferBuilder) this.builder;
            // The vector is wrapped in a one-slot table, so callers get a table offset, consistent
            // with the other write methods.
            tableBuf.startObject(1);
            tableBuf.addOffset(0, vector, 0);
            return tableBuf.endObject();
        }
        return -1;
    }

    /**
     * First fills each current cell's cellCode. It then writes a per-type table and a five-slot
     * wrapper for every current cell, an entry table for every history cell and the track id
     * string. Finally it writes a four-slot table linking id, type, cells vector and history
     * vector, and returns that table's offset. It returns -1 at the first current cell of none of
     * the five handled types, and the tables already written stay in the buffer.
     */
    public int writeLocationRecord(TrackSnapshot trackSnapshot) {
        CopyOnWriteArrayList cells = trackSnapshot.cells;
        // A null or empty list only skips this pass. The writing below calls size on cells without
        // a check, so callers must pass a non-null list.
        if (cells != null && cells.size() != 0) {
            for (CellInfoBase cell : (CopyOnWriteArrayList<CellInfoBase>) cells) {
                if (cell instanceof GsmCellInfo) {
                    GsmCellInfo gsm = (GsmCellInfo) cell;
                    // Each type feeds its own pair of identifiers through the same two
                    // FormComposables calls: lac and cid, tac and ci, network and base station
                    // ids, or pci and the int-cast nci. The result is later cut to a short.
                    cell.cellCode = (FormComposables.compressCoordinates(
                            FormComposables.packCoordinates(gsm.lac, gsm.cid)));
                } else if (cell instanceof LteCellInfo) {
                    LteCellInfo lte = (LteCellInfo) cell;
                    cell.cellCode = FormComposables.compressCoordinates(
                            FormComposables.packCoordinates(lte.tac, lte.ci));
                } else if (cell instanceof WcdmaCellInfo) {
                    WcdmaCellInfo wcdma = (WcdmaCellInfo) cell;
                    cell.cellCode = FormComposables.compressCoordinates(
                            FormComposables.packCoordinates(wcdma.lac, wcdma.cid));
                } else if (cell instanceof CdmaCellInfo) {
                    CdmaCellInfo cdma = (CdmaCellInfo) cell;
                    cell.cellCode = FormComposables.compressCoordinates(
                            FormComposables.packCoordinates(cdma.networkId, cdma.baseStationId));
                } else if (cell instanceof NrCellInfo) {
                    NrCellInfo nr = (NrCellInfo) cell;
                    cell.cellCode = FormComposables.compressCoordinates(
                            FormComposables.packCoordinates(nr.pci, (int) nr.nci));
                }
            }
        }
        // cell
        int cellCount = trackSnapshot.cells.size();
        int[] cellRecordPtrs = new int[cellCount];

        for (int index = 0; index < cellCount; index++) {
            int ptr;
            int cellType;
            CellInfoBase cellInfo = (CellInfoBase) trackSnapshot.cells.get(index);
            if (cellInfo instanceof GsmCellInfo) {
                GsmCellInfo gsm = (GsmCellInfo) cellInfo;
                // Non-serving GSM cells get a nine-slot table with only rssi, cid, lac and arfcn.
                // Serving cells get a ten-slot table that also carries plmn, operator, rxLevel,
                // error rate, bsic and timing advance.
                if (!gsm.isServing) {
                    dd buf = (RobustFlatBufferBuilder) this.builder;
                    int headerSize = GnssEncoder.headerOffset;
                    buf.startObject(9);
                    buf.addInt(4, gsm.rssi, 0);
                    buf.addInt(3, gsm.cid, 0);
                    buf.addInt(2, gsm.lac, 0);
                    buf.addInt(8, gsm.arfcn, 0);
                    ptr = buf.endObject();
                } else {
                    dd buf = (RobustFlatBufferBuilder) this.builder;
                    // plmn and operator become plain ints through CellInfoBase.encodeText rather
                    // than string offsets, so nothing needs creating before the table opens.
                    int plmn = CellInfoBase.encodeText(gsm.plmn);
                    int operator = CellInfoBase.encodeText(gsm.operator);
                    int headerSize = GnssEncoder.headerOffset;
                    buf.startObject(10);
                    buf.addInt(9, gsm.rxLevel, 0);
                    buf.addInt(8, gsm.arfcn, 0);
                    buf.addInt(7, gsm.errorRate, 0);
                    buf.addInt(6, gsm.bsic, 0);
                    buf.addInt(5, gsm.timingAdvance, 0);
                    buf.addInt(4, gsm.rssi, 0);
                    buf.addInt(3, gsm.cid, 0);
                    buf.addInt(2, gsm.lac, 0);
                    buf.addInt(1, operator, 0);
                    buf.addInt(0, plmn, 0);
                    ptr = buf.endObject();
                }
                cellType = 1;
            } else if (cellInfo instanceof LteCellInfo) {
                LteCellInfo lte = (LteCellInfo) cellInfo;
                dd buf = (RobustFlatBufferBuilder) this.builder;
                int plmn = CellInfoBase.encodeText(lte.plmn);
                int operator = CellInfoBase.encodeText(lte.operator);
                int rsrp = lte.rsrp;
                int rsrq = lte.rsrq;
                int snr = lte.snr;
                int cqi = lte.cqi;
                // The setting is read only on first need. Later cells, and later instances, reuse
                // the cached value.
                if (newApiColEnabled == null) {
                    newApiColEnabled = CloudSettings.instance.getBoolean("newapicol", false);
                }
                if (newApiColEnabled) {
                    // Clamp each signal value to its range and pack all four into one int
                    if (rsrp < -140) {
                        rsrp = -141;
                    } else if (rsrp > -43) {
                        rsrp = -42;
                    }
                    rsrp += 142;
                    if (rsrq < -44) {
                        rsrq = -45;
                    } else if (rsrq > 3) {
                        rsrq = 4;
                    }
                    rsrq += 46;
                    if (snr < -30) {
                        snr = -31;
                    } else if (snr > 40) {
                        snr = 41;
                    }
                    snr += 32;
                    if (cqi < 0) {
                        cqi = -1;
                    } else if (cqi > 99) {
                        cqi = 100;
                    }
                    cqi += 2;
                    // rsrp goes in the top byte, then rsrq, snr and cqi. For rsrp -100, rsrq -10,
                    // snr 5 and cqi 10 the bytes are 42, 36, 37 and 12, giving 0x2A24250C.
                    cqi = rsrq << 16 | rsrp << 24 | snr << 8 | cqi;
                }
                int headerSize = GnssEncoder.headerOffset;
                // The packed value is written in cqi's slot 7. When the flag is off, slot 7 holds
                // the raw cqi and rsrp, rsrq and snr are not written at all.
                buf.startObject(9);
                buf.addInt(8, lte.timingAdvance, 0);
                buf.addInt(7, cqi, 0);
                buf.addInt(6, lte.bandwidth, 0);
                buf.addInt(5, lte.rssi, 0);
                buf.addInt(4, lte.pci, 0);
                buf.addInt(3, lte.ci, 0);
                buf.addInt(2, lte.tac, 0);
                buf.addInt(1, operator, 0);
                buf.addInt(0, plmn, 0);
                ptr = buf.endObject();
                cellType = 3;
            } else if (cellInfo instanceof CdmaCellInfo) {
                CdmaCellInfo cdma2 = (CdmaCellInfo) cellInfo;
                // Both CDMA layouts have seven slots and type 2. Only the serving cell fills ecio
                // in slot 6.
                if (!cdma2.isServing) {
                    dd buf = (RobustFlatBufferBuilder) this.builder;
                    int headerSize = GnssEncoder.headerOffset;
                    buf.startObject(7);
                    buf.addInt(5, cdma2.rssi, 0);
                    buf.addInt(4, cdma2.longitude, 0);
                    buf.addInt(3, cdma2.latitude, 0);
                    buf.addInt(2, cdma2.baseStationId, 0);
                    buf.addInt(1, cdma2.networkId, 0);
                    buf.addInt(0, cdma2.systemId, 0);
                    ptr = buf.endObject();
                    cellType = 2;
                } else {
                    dd buf = (RobustFlatBufferBuilder) this.builder;
                    int headerSize = GnssEncoder.headerOffset;
                    buf.startObject(7);
                    buf.addInt(6, cdma2.ecio, 0);
                    buf.addInt(5, cdma2.rssi, 0);
                    buf.addInt(4, cdma2.longitude, 0);
                    buf.addInt(3, cdma2.latitude, 0);
                    buf.addInt(2, cdma2.baseStationId, 0);
                    buf.addInt(1, cdma2.networkId, 0);
                    buf.addInt(0, cdma2.systemId, 0);
                    ptr = buf.endObject();
                    cellType = 2;
                }
            } else if (cellInfo instanceof WcdmaCellInfo) {
                WcdmaCellInfo wcdmaCellInfo = (WcdmaCellInfo) cellInfo;
                dd buf = (RobustFlatBufferBuilder) this.builder;
                int plmn = CellInfoBase.encodeText(wcdmaCellInfo.plmn);
                int operator = CellInfoBase.encodeText(wcdmaCellInfo.operator);
                int base = DeviceRecord.offsetBase;
                // WCDMA table with eight slots: plmn and operator ints in slots 0 and 1, then lac,
                // cid, psc, rssi, uarfcn and ecNo. It is tagged type 4.
                buf.startObject(8);
                buf.addInt(7, wcdmaCellInfo.ecNo, 0);
                buf.addInt(6, wcdmaCellInfo.uarfcn, 0);
                buf.addInt(5, wcdmaCellInfo.rssi, 0);
                buf.addInt(4, wcdmaCellInfo.psc, 0);
                buf.addInt(3, wcdmaCellInfo.cid, 0);
                buf.addInt(2, wcdmaCellInfo.lac, 0);
                buf.addInt(1, operator, 0);
                buf.addInt(0, plmn, 0);
                int cellInfoOffset = buf.endObject();
                ptr = cellInfoOffset;
                cellType = 4;
            } else if (cellInfo instanceof NrCellInfo) {
                NrCellInfo nrCell = (NrCellInfo) cellInfo;
                dd buf = (RobustFlatBufferBuilder) this.builder;
                int plmn = CellInfoBase.encodeText(nrCell.plmn);
                int operator = CellInfoBase.encodeText(nrCell.operator);
                int rsrp = nrCell.rsrp;
                int sinr = nrCell.sinr;
                int rsrq = nrCell.rsrq;
                if (newApiColEnabled == null) {
                    newApiColEnabled = CloudSettings.instance.getBoolean("newapicol", false);
                }
                if (newApiColEnabled) {
                    // Clamp each signal value to its range and pack all three into one int
                    if (rsrp < -140) {
                        rsrp = -141;
                    } else if (rsrp > -43) {
                        rsrp = -42;
                    }
                    rsrp += 142;
                    if (sinr < -23) {
                        sinr = -24;
                    } else if (sinr > 100) {
                        sinr = 101;
                    }
                    sinr += 25;
                    if (rsrq < 0) {
                        rsrq = -1;
                    } else if (rsrq > 97) {
                        rsrq = 98;
                    }
                    // Addition binds tighter than |, so rsrq+2 fills the low byte under sinr and
                    // rsrp. For rsrp -90, sinr 10 and rsrq 15 the bytes are 52, 35 and 17, giving
                    // 0x342311, which is then written in slot 6.
                    rsrq = rsrq + 2 | (rsrp << 16 | sinr << 8);
                }
                int base = DeviceRecord.offsetBase;
                buf.startObject(8);
                // nci is the only long in the table, so it is added first to keep alignment, even
                // though its slot is 4.
                buf.addLong(4, nrCell.nci, 0L);
                buf.addInt(7, nrCell.nrarfcn, 0);
                buf.addInt(6, rsrq, 0);
                buf.addInt(5, nrCell.rssi, 0);
                buf.addInt(3, nrCell.tac, 0);
                buf.addInt(2, nrCell.pci, 0);
                buf.addInt(1, operator, 0);
                buf.addInt(0, plmn, 0);
                int cellInfoOffset2 = buf.endObject();
                cellType = 5;
                ptr = cellInfoOffset2;

            } else {
                ptr = -1;
                cellType = 0;
            }
            // An unhandled cell type aborts the whole track record rather than skipping the cell.
            if (ptr == -1) {
                return -1;
            }
            byte isRegistered = (byte) (cellInfo.isRegistered ? 1 : 0);
            byte isServing = (byte) (cellInfo.isServing ? 1 : 0);
            dd recordBuffer = (RobustFlatBufferBuilder) this.builder;
            // Only the low 16 bits of cellCode are kept, so a code of 70000 is stored as 4464.
            short cellCode = (short) cellInfo.cellCode;
            int bytePos = GnssEncoder.headerOffset;
            // Wrapper table: the per-type table offset in slot 4 and cellType in slot 3 (1 GSM, 2
            // CDMA, 3 LTE, 4 WCDMA, 5 NR) tell a reader which layout to decode. Slots 0 and 1
            // carry the registered and serving flags.
            recordBuffer.startObject(5);
            recordBuffer.addOffset(4, ptr, 0);
            recordBuffer.addShort(2, cellCode, 0);
            recordBuffer.addByte(3, (byte) cellType, 0);
            recordBuffer.addByte(1, isServing, 0);
            recordBuffer.addByte(0, isRegistered, 0);
            int offset = recordBuffer.endObject();
            cellRecordPtrs[index] = offset;
        }
        // The id string is created only after every cell table is closed, since it cannot be built
        // while a table is open.
        int idOffset = ((RobustFlatBufferBuilder) this.builder).createString(trackSnapshot.id);
        dd cellsVectorOffsetBuffer =
                (RobustFlatBufferBuilder) this.builder;
        int i = GnssEncoder.headerOffset;
        cellsVectorOffsetBuffer.startVector(4, cellCount, 4);

        for (int index2 = cellCount - 1; index2 >= 0; index2--) {
            cellsVectorOffsetBuffer.addOffset(cellRecordPtrs[index2]);
        }
        int cellInfoVector = cellsVectorOffsetBuffer.endVector();
        int historySize = trackSnapshot.history.size();
        int[] historyOffsets = new int[historySize];

        for (int historyIndex = 0; historyIndex < historySize; historyIndex++) {
            int ptr;
            int cellType;
            CellInfoBase historyCellInfo = (CellInfoBase) trackSnapshot.history.get(historyIndex);
            AppContext.clock.getClass();
            // Age in whole seconds, truncated, so a timestamp 90500 ms old gives 90.
            long historyTimeOffset = (System.currentTimeMillis() - historyCellInfo.timestamp) / 1000L;
            // Age in seconds must fit in a short
            if (historyTimeOffset > 32767L || historyTimeOffset < 0L) {
                // Future timestamps and ages over 32767 seconds (just over 9 hours) both become
                // 32767, so the short cast below never wraps.
                historyTimeOffset = 32767L;
            }
            if (historyCellInfo instanceof GsmCellInfo) {
                GsmCellInfo gsmCellInfo = (GsmCellInfo) historyCellInfo;
                // GSM, LTE and WCDMA history cells go through GnssEncoder.encodeEntry with tag 1
                // and their area and cell identifiers. CDMA and NR build their own tables with
                // tags 2 and 3 in slot 0.
                ptr = GnssEncoder.encodeEntry(
                        (RobustFlatBufferBuilder) this.builder,
                        (byte) 1,
                        gsmCellInfo.lac,
                        gsmCellInfo.cid,
                        (short) (int) historyTimeOffset);
                cellType = 1;
            } else if (historyCellInfo instanceof LteCellInfo) {
                LteCellInfo lteCellInfo = (LteCellInfo) historyCellInfo;
                ptr = GnssEncoder.encodeEntry(
                        (RobustFlatBufferBuilder) this.builder,
                        (byte) 1,
                        lteCellInfo.tac,
                        lteCellInfo.ci,
                        (short) (int) historyTimeOffset);
                cellType = 1;
            } else if (historyCellInfo instanceof CdmaCellInfo) {
                CdmaCellInfo cdmaCellInfo = (CdmaCellInfo) historyCellInfo;
                dd buf = (RobustFlatBufferBuilder) this.builder;
                int headerSize = GnssEncoder.headerOffset;
                buf.startObject(5);
                buf.addInt(3, cdmaCellInfo.baseStationId, 0);
                buf.addInt(2, cdmaCellInfo.networkId, 0);
                buf.addInt(1, cdmaCellInfo.systemId, 0);
                // The age is the only short here, so it is added after the ints and before the tag
                // byte.
                buf.addShort(4, (short) (int) historyTimeOffset, 0);
                buf.addByte(0, (byte) 2, 0);
                ptr = buf.endObject();
                cellType = 2;
            } else if (historyCellInfo instanceof WcdmaCellInfo) {
                WcdmaCellInfo wcdmaCellInfo = (WcdmaCellInfo) historyCellInfo;
                cellType = 1;
                ptr = GnssEncoder.encodeEntry(
                        (RobustFlatBufferBuilder) this.builder,
                        (byte) 1,
                        wcdmaCellInfo.lac,
                        wcdmaCellInfo.cid,
                        (short) (int) historyTimeOffset);
            } else if (historyCellInfo instanceof NrCellInfo) {
                NrCellInfo nrCellInfo = (NrCellInfo) historyCellInfo;
                dd buf = (RobustFlatBufferBuilder) this.builder;
                int base = DeviceRecord.offsetBase;
                buf.startObject(4);
                buf.addLong(2, nrCellInfo.nci, 0L);
                buf.addInt(1, nrCellInfo.pci, 0);
                buf.addShort(3, (short) (int) historyTimeOffset, 0);
                buf.addByte(0, (byte) 3, 0);
                ptr = buf.endObject();
                cellType = 3;
            } else {
                // Unlike current cells, an unhandled history type does not abort. Its entry is
                // written with offset 0 and type 0.
                ptr = 0;
                cellType = 0;
            }
            dd entryBuffer = (RobustFlatBufferBuilder) this.builder;
            int i2 = GnssEncoder.headerOffset;
            // Each history entry wraps the type table offset in slot 1 and cellType in slot 0.
            entryBuffer.startObject(2);
            entryBuffer.addOffset(1, ptr, 0);
            entryBuffer.addByte(0, (byte) cellType, 0);
            int offset = entryBuffer.endObject();
            historyOffsets[historyIndex] = offset;
        }
        dd historyVectorBuffer;
        historyVectorBuffer =
                (RobustFlatBufferBuilder) this.builder;
        historyVectorBuffer.startVector(4, historySize, 4);

        for (int historyIndex = historySize - 1; historyIndex >= 0; historyIndex--) {
            historyVectorBuffer.addOffset(historyOffsets[historyIndex]);
        }
        int historyVector = historyVectorBuffer.endVector();
        dd trackBuffer = (RobustFlatBufferBuilder) this.builder;
        byte trackType = trackSnapshot.type;
        // Track table: id string in slot 0, type byte in slot 1, current-cell vector in slot 2 and
        // history vector in slot 3.
        trackBuffer.startObject(4);
        trackBuffer.addOffset(3, historyVector, 0);
        trackBuffer.addOffset(2, cellInfoVector, 0);
        trackBuffer.addOffset(0, idOffset, 0);
        trackBuffer.addByte(1, trackType, 0);
        return trackBuffer.endObject();
    }

    /**
     * Lets a caller choose the initial size and allocator argument instead of the default 5120 and
     * 0.
     */
    public UploadBufferBuilder(int size, int allocator) {
        super(size, allocator);
    }
}
