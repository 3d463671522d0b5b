/*
 * Turns each platform GNSS measurement event into a list of GnssMeasurementRecord objects plus one
 * AmapGnssClock, and hands both to the measurements callback on the shared GnssMonitor. Work
 * happens only when the event and that callback are both non-null. The callback is read from the
 * monitor on every event rather than cached, so it can be set or cleared at any time. The pair is
 * also stored on the monitor as latestMeasurements before delivery, and status changes pass
 * straight to the same callback when it is set.
 */
package app.bluetooth.ibeacon;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import satellite.MeasurementsCallback;
import measurement.GnssMeasurementRecord;
import tracking.EventTracker;
import maps.loader.MapsSupport;

public final class GnssMeasurementCallback extends GnssMeasurementsEvent.Callback {
    /**
     * Shared monitor that both supplies the callback and receives latestMeasurements.
     */
    public final GnssMonitor manager;

    public GnssMeasurementCallback(GnssMonitor manager) {
        this.manager = manager;
    }

    @Override
    public final void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
        if (event != null) {
            GnssMonitor monitor;
            // Assigns and tests in one step. With no callback the event is dropped entirely:
            // nothing is built, nothing is tracked, and latestMeasurements keeps its old value.
            if ((monitor = this.manager).measurementsCallback != null) {
                GnssClock clock = event.getClock();
                Collection<GnssMeasurement> measurements = event.getMeasurements();
                // Created before the null check, so a null measurement collection still delivers
                // an empty list together with the clock.
                ArrayList records = new ArrayList();
                if (measurements != null) {
                    // One try spans the whole loop. A Throwable from any getter ends it: records
                    // already added are kept and delivered, while the failing measurement and
                    // every one after it are dropped and the error is only logged.
                    try {
                        Iterator<GnssMeasurement> iterator = measurements.iterator();
                        while (iterator.hasNext()) {
                            GnssMeasurement measurement = iterator.next();
                            GnssMeasurementRecord item = new GnssMeasurementRecord();
                            item.contents = measurement.describeContents();
                            // Fields with no has-check are copied unless the value equals
                            // Double.MIN_VALUE; otherwise the record field keeps its default.
                            if (measurement.getAccumulatedDeltaRangeMeters() != Double.MIN_VALUE) {
                                item.accumulatedDeltaRangeMeters = measurement.getAccumulatedDeltaRangeMeters();
                            }
                            item.accumulatedDeltaRangeState = measurement.getAccumulatedDeltaRangeState();
                            if (measurement.getAccumulatedDeltaRangeUncertaintyMeters() != Double.MIN_VALUE) {
                                item.accumulatedDeltaRangeUncertaintyMeters = measurement
                                        .getAccumulatedDeltaRangeUncertaintyMeters();
                            }
                            // Optional fields are copied only when the platform reports them
                            // present and the value is not NaN (for carrier cycles, not
                            // Long.MIN_VALUE). Each such copy also calls setFlag with its own
                            // constant, one per field.
                            if (measurement.hasAutomaticGainControlLevelDb()
                                    && !Double.isNaN(measurement.getAutomaticGainControlLevelDb())) {
                                item.setFlag(8192);
                                item.automaticGainControlLevelDb = measurement.getAutomaticGainControlLevelDb();
                            }
                            if (measurement.hasCarrierFrequencyHz() && !Float.isNaN(measurement.getCarrierFrequencyHz())) {
                                item.setFlag(512);
                                item.carrierFrequencyHz = measurement.getCarrierFrequencyHz();
                            }
                            if (measurement.hasCarrierCycles() && measurement.getCarrierCycles() != Long.MIN_VALUE) {
                                item.setFlag(1024);
                                item.carrierCycles = measurement.getCarrierCycles();
                            }
                            if (measurement.hasCarrierPhase() && !Double.isNaN(measurement.getCarrierPhase())) {
                                item.setFlag(2048);
                                item.carrierPhase = measurement.getCarrierPhase();
                            }
                            if (measurement.hasCarrierPhaseUncertainty()
                                    && !Double.isNaN(measurement.getCarrierPhaseUncertainty())) {
                                item.setFlag(4096);
                                item.carrierPhaseUncertainty = measurement.getCarrierPhaseUncertainty();
                            }
                            if (measurement.getCn0DbHz() != Double.MIN_VALUE) {
                                item.cn0DbHz = measurement.getCn0DbHz();
                            }
                            // hasCodeType and getCodeType exist only from API 29, so on older
                            // devices this flag is never set. The string "UNKNOWN" is stored as
                            // "0", and any other code type is stored as returned.
                            if (Build.VERSION.SDK_INT >= 29 && measurement.hasCodeType()) {
                                item.setFlag(16384);
                                item.codeType = "UNKNOWN".equals(measurement.getCodeType()) ? "0" : measurement.getCodeType();
                            }
                            item.constellationType = measurement.getConstellationType();
                            item.multipathIndicator = measurement.getMultipathIndicator();
                            if (measurement.getPseudorangeRateMetersPerSecond() != Double.MIN_VALUE) {
                                item.pseudorangeRateMetersPerSecond = measurement
                                        .getPseudorangeRateMetersPerSecond();
                            }
                            if (measurement.getPseudorangeRateUncertaintyMetersPerSecond() != Double.MIN_VALUE) {
                                item.pseudorangeRateUncertaintyMetersPerSecond = measurement
                                        .getPseudorangeRateUncertaintyMetersPerSecond();
                            }
                            item.receivedSvTimeNanos = measurement.getReceivedSvTimeNanos();
                            item.timeUncertaintyNanos = measurement.getReceivedSvTimeUncertaintyNanos();
                            if (measurement.hasSnrInDb() && !Double.isNaN(measurement.getSnrInDb())) {
                                item.setFlag(1);
                                item.snrInDb = measurement.getSnrInDb();
                            }
                            item.state = measurement.getState();
                            item.svid = measurement.getSvid();
                            item.timeOffsetNanos = measurement.getTimeOffsetNanos();
                            records.add(item);
                        }
                    } catch (Throwable e) {
                        MapsSupport.logWarningCause(e, "sysgnssprd", "");
                    }

                }

                // The clock object is filled with fixed defaults first, so a null clock or a throw
                // while reading still delivers a fully set object. Each default stays unless its
                // matching platform value is present.
                AmapGnssClock gnssClock = new AmapGnssClock();
                gnssClock.a = 0;
                gnssClock.b = 2147483647;
                gnssClock.c = -9999;
                gnssClock.d = -1;
                gnssClock.e = -9999;
                gnssClock.f = -1;
                gnssClock.g = -1;
                gnssClock.h = -1;
                gnssClock.i = 9223372036854775807L;
                gnssClock.j = -1;
                gnssClock.k = -1;
                gnssClock.l = -1;
                gnssClock.m = -1;
                // As with the measurements, a throw partway through keeps the fields already
                // copied and leaves the rest at their defaults.
                try {
                    if (clock != null) {
                        gnssClock.b = clock.describeContents();

                        if (clock.hasBiasNanos() && !Double.isNaN(clock.getBiasNanos())) {
                            gnssClock.b(8);
                            gnssClock.c = clock.getBiasNanos();
                        }

                        if (clock.hasBiasUncertaintyNanos() && !Double
                                .isNaN(clock.getBiasUncertaintyNanos())) {
                            gnssClock.b(16);
                            gnssClock.d = clock.getBiasUncertaintyNanos();
                        }

                        if (clock.hasDriftNanosPerSecond() && !Double
                                .isNaN(clock.getDriftNanosPerSecond())) {
                            gnssClock.b(32);
                            gnssClock.e = clock.getDriftNanosPerSecond();
                        }

                        if (clock.hasDriftUncertaintyNanosPerSecond() && !Double
                                .isNaN(clock.getDriftUncertaintyNanosPerSecond())) {
                            gnssClock.b(64);
                            gnssClock.f = clock.getDriftUncertaintyNanosPerSecond();
                        }

                        // The elapsed-realtime getters need API 29; on older devices both keep
                        // their -1 defaults.
                        if (Build.VERSION.SDK_INT >= 29 && clock
                                .hasElapsedRealtimeUncertaintyNanos() && !Double
                                .isNaN(clock.getElapsedRealtimeUncertaintyNanos())) {
                            gnssClock.b(256);
                            gnssClock.h = clock.getElapsedRealtimeUncertaintyNanos();
                        }

                        if (Build.VERSION.SDK_INT >= 29 && clock.hasElapsedRealtimeNanos()) {
                            gnssClock.b(128);
                            gnssClock.g = clock.getElapsedRealtimeNanos();
                        }

                        if (clock.hasFullBiasNanos() && clock.getFullBiasNanos() != Long.MIN_VALUE) {
                            gnssClock.b(4);
                            gnssClock.i = clock.getFullBiasNanos();
                        }

                        // The discontinuity count and, below, the time nanos are copied without
                        // any has-check.
                        gnssClock.j = clock.getHardwareClockDiscontinuityCount();
                        if (clock.hasLeapSecond() && clock.getLeapSecond() != Integer.MIN_VALUE) {
                            gnssClock.b(1);
                            gnssClock.k = clock.getLeapSecond();
                        }
                        gnssClock.l = clock.getTimeNanos();
                        if (clock.hasTimeUncertaintyNanos() && !Double
                                .isNaN(clock.getTimeUncertaintyNanos())) {
                            gnssClock.b(2);
                            gnssClock.m = clock.getTimeUncertaintyNanos();
                        }
                    }

                } catch (Throwable e) {
                    MapsSupport.logWarningCause(e, "sysgnssprd", "");

                }

                // Stored before the callback runs, so any code that reads latestMeasurements
                // during or after delivery sees the same list and clock objects, records first and
                // clock second. EventTracker.track runs only after delivery returns.
                monitor.latestMeasurements = new Object[]{records, gnssClock};
                monitor.measurementsCallback.onMeasurements(records, gnssClock);
                EventTracker.track();
            }

        }
    }

    /**
     * Forwarded whenever the callback is set, without the event checks above.
     */
    @Override
    public final void onStatusChanged(int status) {
        MeasurementsCallback callback = manager.measurementsCallback;
        if (callback != null) {
            callback.onStatusChanged(status);
        }
    }
}
