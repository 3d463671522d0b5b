/*
 * Turns accepted GNSS fixes into encoded track records. buildRecord drops a fix that arrives
 * within minIntervalMs of the last accepted one, or whose a value against it is below minDistance.
 * Otherwise it tags reportLocation with average SNR and satellite count, merges the fix in, and
 * serializes the GPS record, pending samples and status into a flatbuffer returned as new
 * Record(1, bytes).
 */
package app.location.track;

import android.os.SystemClock;

import core.AppContext;
import encoder.GnssEncoder;
import app.merge.LocationMerger;
import records.Record;

import com.amap.api.col._3sl.dd;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;

import location.collection.CollectState;

import maps.loader.MapsSupport;

import upload.RobustFlatBufferBuilder;
import upload.UploadBufferBuilder;

public final class TrackBuilder {

    public static long minIntervalMs = 2000L;
    public static int minDistance = 5;
    public ArrayList pending;
    public AmapLocation lastLocation;
    public CollectState config;
    public UploadBufferBuilder builder;
    public long lastTime;
    public short avgSnr;
    public byte satelliteCount;
    public AmapLocation reportLocation;

    public final Record buildRecord(AmapLocation location) {
        AppContext.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AmapLocation lastLocation = this.lastLocation;
        // The first fix is always accepted. Example: with the last accepted fix at 10000 and now
        // at 11500, 1500 is below 2000, so null is returned however far the fix moved.
        if (lastLocation != null &&
                (elapsedRealtime - this.lastTime < minIntervalMs || location.a(lastLocation) < minDistance)) {
            return null;
        }
        // Time and location change only for accepted fixes, so the interval counts from the last
        // accepted fix.
        this.lastTime = elapsedRealtime;
        this.lastLocation = location;
        CollectState state = this.config;
        state.getClass();
        byte[] bArr = null;
        this.pending.clear();
        AmapLocation amapLocation = this.reportLocation;
        short avgSnr = this.avgSnr;
        byte satelliteCount = this.satelliteCount;
        AppContext.clock.getClass();
        System.currentTimeMillis();
        amapLocation.i("aveSnr", avgSnr);
        amapLocation.i("satelliteCount", satelliteCount);
        LocationMerger.merge(amapLocation, location);

        UploadBufferBuilder uploader = this.builder;
        AmapLocation gps = this.reportLocation;
        ArrayList pendingList = this.pending;
        byte status = this.config.status;
        dd flatBuilder = (RobustFlatBufferBuilder) uploader.builder;
        // The builder is re-initialised over the uploader's buffer on each call.
        flatBuilder.init(uploader.buffer);
        try {
            int gpsRecord = uploader.buildGpsRecordWithSnr(gps);
            int writeSamples = uploader.writeSamples(pendingList);
            int encodingVersion = GnssEncoder.headerOffset;
            // Three fields: slot 0 holds the GPS record, slot 1 the samples, and slot 2 the status
            // byte with default 0.
            flatBuilder.startObject(3);
            flatBuilder.addOffset(1, writeSamples, 0);
            flatBuilder.addOffset(0, gpsRecord, 0);
            flatBuilder.addByte(2, status, 0);
            flatBuilder.finish(flatBuilder.endObject());
            bArr = flatBuilder.sizedByteArray();
        } catch (Throwable e) {
            // Encoding errors are logged and the method returns null, but the fix has already been
            // stored as the last accepted one.
            MapsSupport.logErrorException("trackbld", e);
        }

        if (bArr != null) {
            return new Record(1, bArr);
        }
        return null;
    }
}
