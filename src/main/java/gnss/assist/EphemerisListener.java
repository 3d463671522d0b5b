/*
 * Reacts to ephemeris file results by passing new file paths to native RTK navigation setup and
 * keeping the outcome in a shared GnssSignalCollector. client holds the last path and mode holds
 * the setup result. Setup is skipped only when the same path arrives again while mode is already
 * 1.
 */
package gnss.assist;

import gnss.algo.GnssSignalCollector;

import app.ephemeris.EphemerisCallback;

import com.autonavi.jni.location.security.NativeCore;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

public final class EphemerisListener implements EphemerisCallback {
    public final GnssSignalCollector state;

    public EphemerisListener(GnssSignalCollector state) {
        this.state = state;
    }

    @Override
    public final void onResult(String path, String source) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        String eph = (String) state.client;
        // A repeated path is set up again unless the previous setup gave 1, so a failed setup is
        // retried on the next identical result.
        if (!path.equals(eph) || state.mode != 1) {
            try {
                AgnssConfig.ephemerisSource = source;
                GnssSignalCollector collector = state;
                int rtkNavSetup = 0;
                try {
                    // If the native call throws, rtkNavSetup stays 0 and mode becomes 0.
                    rtkNavSetup = NativeCore.setupRTKnav(path);
                } catch (Throwable t) {
                    MapsSupport.logErrorException("a", t);
                }
                collector.mode = rtkNavSetup;
            } catch (Throwable ignored) {
            }
        }
        // The path is stored even when setup failed.
        state.client = path;
        MapsSupport.logInfo("gnssalgo", " Ephemeris filePath:" + path + ", " + source + ", rtkNavOk :" + state.mode);
    }
}
