/*
 * Receives ephemeris file results and passes each non-empty path to the native setupRTKnav call.
 * It then logs the path, the event type and the returned status.
 */
package app.gnss2;

import com.autonavi.jni.location.security.NativeCore;

import app.ephemeris.EphemerisCallback;

import iod.registry.StringUtils;

import maps.loader.MapsSupport;

public final class EphemerisLoader implements EphemerisCallback {

    @Override
    public final void onResult(String filePath, String eventType) {
        // Stays 0 when the native call throws, so the log then reports 0.
        int rtkNavOk = 0;
        if (StringUtils.isEmpty(filePath)) {
            return;
        }

        try {
            try {
                rtkNavOk = NativeCore.setupRTKnav(filePath);
            } catch (Throwable t) {
                MapsSupport.logErrorException("a", t);
            }
        } catch (Throwable ignored) {
        }

        MapsSupport.logInfo("IodDiscern2", " Ephemeris filePath:" + filePath + ", " + eventType + ", rtkNavOk :" + rtkNavOk);
    }
}
