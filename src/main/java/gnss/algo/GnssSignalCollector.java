/*
 * Turns GNSS status and clock callbacks on and off through the context's GNSS provider, under a
 * cloud setting. Mode 0 keeps collection off, mode 2 starts it at construction, and mode 1 hands
 * start and stop to a SceneListener that follows navigation state. The static encoders write
 * clock, satellite and measurement records into a dd builder. They map the platform's "unknown"
 * values (Double.MAX_VALUE, Long.MAX_VALUE, -1) to -9999 and return -1 when there is nothing to
 * write or when encoding throws.
 */
package gnss.algo;

import A3.GnssEncoder;

import app.task.CloudSettings;

import Z4.GnssProvider;

import service.CellRequestCallback;
import service.ServiceFactory;

import app.deviceinfo.DeviceInfo;

import app.ime.TaggedHolder;

import b2.AppContext;

import d4.SettingsProvider;

import f5.GnssSatellite;

import locate.state.LocationState;

import maps.loader.MapsSupport;

import v4.GnssMeasurementRecord;
import v4.GnssSatelliteImpl;

import com.amap.api.col._3sl.dd;
import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.ArrayList;
import java.util.List;

public final class GnssSignalCollector extends GnssMonitor {
    /**
     * Guards registration: it is true between startCollect and stopCollect, and it is the only
     * state both methods check.
     */
    public boolean collecting;
    /**
     * Despite its name, this field holds the GnssCallback, which startCollect registers only on
     * SDK 26 and above.
     */
    public Object mClock;
    /**
     * Holds the GnssStatusCallback, which is registered on every SDK level.
     */
    public Object mGnssCallback;
    /**
     * Holds the TaggedHolder from the service factory; its second member is the argument passed
     * along with each registration.
     */
    public Object mStatusCallback;

    public GnssSignalCollector(CellRequestCallback requestCallback) {
        this.collecting = false;
        // A type-0 listener reacts to event 4 by calling startCollect or stopCollect, but only
        // while mode is 1.
        SceneListener listener = new SceneListener(this, 0);
        this.mClock = new GnssCallback(this, 1);
        this.mGnssCallback = new GnssStatusCallback(this, 1);
        this.mStatusCallback = ((ServiceFactory) AppContext.serviceFactory).create(requestCallback, null);
        // When the setting is absent it reads as 0. The value is stored in the inherited mode
        // field so the scene listener can read it later.
        int collectMode = CloudSettings.a.f0(0, "gnss_signal_collect_mode");
        this.mode = collectMode;
        if (collectMode != 0) {
            if (collectMode == 2) {
                startCollect();
            }
        } else {
            // Since collecting starts false, this only leaves the flag false; it unregisters
            // nothing.
            stopCollect();
        }
        // Registered last, so the listener always sees the final mode.
        LocationState.listeners.add(listener);
    }

    public static int encodeClock(dd builder, AmapGnssClock clockData) {
        if (clockData != null) {
            try {
                double rawBias = clockData.c;
                // Each field whose value is a platform "unknown" marker becomes -9999, so decoders
                // meet one marker. For example, a bias of Double.MAX_VALUE is encoded as -9999.0.
                // leapSecond and timeNanos pass through unchanged.
                double bias = rawBias != Double.MAX_VALUE ? rawBias : -9999.0;
                double rawBiasUncertainty = clockData.d;
                double biasUncertainty = rawBiasUncertainty == -1.0 ? -9999.0 : rawBiasUncertainty;
                double rawDrift = clockData.e;
                double drift = rawDrift == Double.MAX_VALUE ? -9999.0 : rawDrift;
                double rawDriftUncertainty = clockData.f;
                double driftUncertainty = rawDriftUncertainty != -1.0 ? rawDriftUncertainty : -9999.0;
                long rawFullBias = clockData.i;
                long fullBias = rawFullBias == Long.MAX_VALUE ? -9999L : rawFullBias;
                int leapSecond = clockData.j;
                int rawDiscontinuity = clockData.k;
                int discontinuity = rawDiscontinuity == -1 ? -9999 : rawDiscontinuity;
                long timeNanos = clockData.l;
                double timeUncertainty = clockData.m;
                // The last two values are filled only on SDK 29 and above, and only when
                // clockData.a reports flag 128 or 256 respectively; otherwise they are -9999.
                return GnssEncoder.c(builder, bias, biasUncertainty, drift, driftUncertainty, fullBias, leapSecond,
                        discontinuity, timeNanos, timeUncertainty == -1.0 ? -9999.0 : timeUncertainty,
                        DeviceInfo.getSdkLevel() >= 29 && clockData.a(128) ? clockData.g : -9999L,
                        DeviceInfo.getSdkLevel() >= 29 && clockData.a(256) ? clockData.h : -9999.0);
            } catch (Exception e) {
                MapsSupport.logErrorException("GnssSignalCollector", e);
                return -1;
            }
        }
        return -1;
    }

    public static int encodeSatellites(dd builder, List list) {
        if (list != null) {
            try {
                // Null entries are dropped. A non-satellite element makes the cast throw, which
                // the catch turns into -1.
                ArrayList arrayList = new ArrayList();
                for (Object satelliteObj : list) {
                    if (satelliteObj != null) {
                        arrayList.add((GnssSatelliteImpl) satelliteObj);
                    }
                }
                // Returns -1 for an empty or all-null list, so callers treat that the same as a
                // null list.
                if (arrayList.size() == 0) {
                    return -1;
                }
                int size = arrayList.size();
                int[] offsets = new int[size];
                for (int index = 0; index < arrayList.size(); index++) {
                    GnssSatellite gnssSatellite = (GnssSatelliteImpl) arrayList.get(index);
                    // Boolean flags are written as bytes 1 or 0. Each call returns an offset in
                    // the builder that the vector below refers to.
                    offsets[index] = GnssEncoder.a(builder, (byte) (gnssSatellite.d ? 1 : 0), gnssSatellite.b,
                            gnssSatellite.c, gnssSatellite.e, gnssSatellite.f, gnssSatellite.a,
                            (byte) (gnssSatellite.g ? 1 : 0), (byte) (gnssSatellite.h ? 1 : 0), gnssSatellite.i);
                }
                int marker = GnssEncoder.m;
                builder.startVector(4, size, 4);
                // Offsets are added from last to first; changing this order changes the order of
                // entries in the encoded vector.
                for (int index = size - 1; index >= 0; index--) {
                    builder.addOffset(offsets[index]);
                }
                return builder.endVector();
            } catch (Exception e) {
                MapsSupport.logErrorException("GnssSignalCollector", e);
                return -1;
            }
        }
        return -1;
    }

    public static int encodeMeasurements(dd builder, List list) {
        if (list != null) {
            try {
                ArrayList arrayList = new ArrayList();
                for (Object measurementObj : list) {
                    if (measurementObj != null) {
                        arrayList.add((GnssMeasurementRecord) measurementObj);
                    }
                }
                int size = arrayList.size();
                if (size == 0) {
                    return -1;
                }
                int[] offsets = new int[size];
                for (int index = 0; index < size; index++) {
                    GnssMeasurementRecord meta = (GnssMeasurementRecord) arrayList.get(index);
                    // A fresh "null" string is created in the builder for each record and passed
                    // as the name field.
                    int nameOffset = builder.createString("null");
                    int svid = meta.d;
                    double timeOffset = meta.c;
                    double cn0 = meta.e;
                    double carrierFrequency = meta.f;
                    // The same sentinel mapping as encodeClock applies here. A float snr of -1.0f
                    // becomes -9999.0f, and Long.MAX_VALUE carrierCount becomes -9999.
                    if (carrierFrequency == Double.MAX_VALUE) {
                        carrierFrequency = -9999.0;
                    }
                    float snr = meta.g;
                    if (snr == -1.0f) {
                        snr = -9999.0f;
                    }
                    long carrierCount = meta.h;
                    if (carrierCount == Long.MAX_VALUE) {
                        carrierCount = -9999L;
                    }
                    double rawCarrierPhase = meta.i;
                    double carrierPhase = rawCarrierPhase != Double.MAX_VALUE ? rawCarrierPhase : -9999.0;
                    double rawPhaseUncertainty = meta.j;
                    double phaseUncertainty = rawPhaseUncertainty != Double.MAX_VALUE ? rawPhaseUncertainty : -9999.0;
                    double pseudorangeRate = meta.k;
                    int multipath = meta.m;
                    int state = meta.n;
                    double accumulatedDelta = meta.o;
                    double accumulatedDeltaUncertainty = meta.p;
                    long receivedSvTime = meta.q;
                    long receivedSvTimeUncertainty = meta.r;
                    double rawAgc = meta.s;
                    double agc = rawAgc != Double.MAX_VALUE ? rawAgc : -9999.0;
                    // meta.t, meta.u and meta.v are passed through with no sentinel mapping.
                    offsets[index] = GnssEncoder.d(builder, svid, timeOffset, cn0, carrierFrequency, snr, carrierCount,
                            carrierPhase, phaseUncertainty, pseudorangeRate, nameOffset, multipath, state,
                            accumulatedDelta, accumulatedDeltaUncertainty, receivedSvTime, receivedSvTimeUncertainty,
                            agc, meta.t, meta.u, meta.v);
                }
                int marker = GnssEncoder.m;
                builder.startVector(4, size, 4);
                for (int index = size - 1; index >= 0; index--) {
                    builder.addOffset(offsets[index]);
                }
                return builder.endVector();
            } catch (Exception e) {
                MapsSupport.logErrorException("GnssSignalCollector", e);
                return -1;
            }
        }
        return -1;
    }

    /**
     * Registers only when not already collecting, so repeated calls are harmless. collecting is
     * set true even if registration threw, so the next stopCollect will still try to unregister.
     */
    public synchronized void startCollect() {
        if (!this.collecting) {
            try {
                GnssProvider provider = AppContext.d.b();
                GnssStatusCallback gnssStatusCallback = (GnssStatusCallback) this.mGnssCallback;
                CellRequestCallback providerArg = (CellRequestCallback) ((TaggedHolder) this.mStatusCallback).second;
                ((SettingsProvider) provider).a(gnssStatusCallback, providerArg);
                // The clock callback is registered only on SDK 26 and above; stopCollect applies
                // the same check when unregistering.
                if (DeviceInfo.getSdkLevel() >= 26) {
                    GnssProvider clockProvider = AppContext.d.b();
                    GnssCallback clock = (GnssCallback) this.mClock;
                    CellRequestCallback clockProviderArg = (CellRequestCallback) ((TaggedHolder) this.mStatusCallback).second;
                    ((SettingsProvider) clockProvider).A(clock, clockProviderArg);
                }
            } catch (Exception e) {
                MapsSupport.logErrorException("GnssSignalCollector", e);
            }
        }
        this.collecting = true;
    }

    /**
     * Mirrors startCollect. Unregisters only when collecting, and always leaves the flag false,
     * even after an exception.
     */
    public synchronized void stopCollect() {
        if (this.collecting) {
            try {
                GnssProvider provider = AppContext.d.b();
                GnssStatusCallback gnssStatusCallback = (GnssStatusCallback) this.mGnssCallback;
                ((SettingsProvider) provider).d0(gnssStatusCallback);
                if (DeviceInfo.getSdkLevel() >= 26) {
                    GnssProvider clockProvider = AppContext.d.b();
                    GnssCallback clock = (GnssCallback) this.mClock;
                    ((SettingsProvider) clockProvider).z(clock);
                }
            } catch (Exception e) {
                MapsSupport.logErrorException("GnssSignalCollector", e);
            }
        }
        this.collecting = false;
    }

    public GnssSignalCollector() {}
}
