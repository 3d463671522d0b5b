/*
 * Turns each GnssStatus update into a list of GnssSatelliteImpl records. It hands that list to the
 * monitor's SatelliteStatusListener along with the number of satellites used in the fix and their
 * mean C/N0. The same list is kept on the monitor as latestSatellites until a later non-empty
 * update replaces it, and onStopped clears it. Start, stop and first-fix events are forwarded
 * unchanged when a listener is set.
 */
package app.bluetooth.ibeacon;

import android.location.GnssStatus;

import satellite.SatelliteStatusListener;
import bean.GnssSatelliteImpl;
import maps.loader.MapsSupport;
import tracking.EventTracker;

import java.util.ArrayList;

public final class GnssCallback extends GnssStatus.Callback {

    public final GnssMonitor monitor;


    public GnssCallback(GnssMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        SatelliteStatusListener mListener = this.monitor.satelliteCallback;

        if (mListener != null) {
            mListener.onFirstFix(ttffMillis);
        }
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        GnssMonitor gnssMonitor = this.monitor;

        if (gnssStatus != null) {
            try {
                int satCount = gnssStatus.getSatelliteCount();

                // An update with no satellites publishes nothing and leaves the previous
                // latestSatellites in place.
                if (satCount != 0) {
                    ArrayList<GnssSatelliteImpl> satList = new ArrayList();
                    int numSats = 0;
                    // Counts every satellite used in the fix, whatever its C/N0.
                    int usedInFixCount = 0;
                    // Sums C/N0 only over satellites with a positive value, and the sum is later
                    // averaged. For example, values 30, 40 and 0 give numSats 2 and a mean of 35.
                    float sumCn0DbHz = 0.0f;

                    for (int i = 0; i < satCount; i++) {
                        gnssStatus.hasCarrierFrequencyHz(i);
                        float freq = gnssStatus.getCarrierFrequencyHz(i);
                        int constType = gnssStatus.getConstellationType(i);
                        int id = gnssStatus.getSvid(i);
                        float freqCn0DbHz = gnssStatus.getCn0DbHz(i);
                        boolean isUsedInFix = gnssStatus.usedInFix(i);
                        float elevDegrees = gnssStatus.getElevationDegrees(i);
                        float azimDegrees = gnssStatus.getAzimuthDegrees(i);
                        boolean hasEphemeris = gnssStatus.hasEphemerisData(i);
                        boolean hasAlmanac = gnssStatus.hasAlmanacData(i);

                        GnssSatelliteImpl satellite = new GnssSatelliteImpl();
                        satellite.constellationType = constType;
                        satellite.svid = id;
                        satellite.signalStrength = freqCn0DbHz;
                        satellite.usedInFix = isUsedInFix;
                        satellite.elevationDegrees = elevDegrees;
                        satellite.azimuthDegrees = azimDegrees;
                        satellite.hasEphemerisData = hasEphemeris;
                        satellite.hasAlmanacData = hasAlmanac;
                        satellite.carrierFrequencyHz = freq;
                        satList.add(satellite);

                        if (gnssStatus.usedInFix(i)) {
                            usedInFixCount++;
                        }
                        if (gnssStatus.getCn0DbHz(i) > 0.0f) {
                            numSats++;
                            sumCn0DbHz += gnssStatus.getCn0DbHz(i);
                        }
                    }
                    // media do C/N0 dos satelites com sinal
                    if (numSats != 0) {
                        sumCn0DbHz /= (float) numSats;
                    }
                    // Kept for the readers of the latest status (the location guard, indoor/outdoor).
                    gnssMonitor.latestSatellites = satList;
                    SatelliteStatusListener satWrapper = gnssMonitor.satelliteCallback;

                    if (satWrapper != null) {
                        satWrapper.onSatelliteChanged(usedInFixCount, sumCn0DbHz, satList);

                        // Called once per published update, and only when a listener is set.
                        EventTracker.track();
                    }
                }
            } catch (Exception ex) {
                // A failure drops this update. latestSatellites keeps its earlier value unless the
                // failure came after the new list was stored.
                MapsSupport.logWarningCause(ex, "sysgnssprd", "");
            }
        }
    }

    @Override
    public final void onStarted() {
        SatelliteStatusListener satWrapper = this.monitor.satelliteCallback;

        if (satWrapper != null) {
            satWrapper.onStarted();
        }
    }

    @Override
    public final void onStopped() {
        // Cleared first so readers of latestSatellites see no leftover list once GNSS has stopped.
        this.monitor.latestSatellites = null;
        SatelliteStatusListener satWrapper = this.monitor.satelliteCallback;

        if (satWrapper != null) {
            satWrapper.onStopped();
        }
    }
}
