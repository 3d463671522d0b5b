// Stand-in for the obfuscated sensor sink of the location engine's positioning (PDR) core, which
// the sensor proxy feeds; the core itself is native and not part of the app. Compile-only.
package com.amap.api.col._3sl;

public class p {
    public void onSetAccelerometer(long timeMs, int periodMs, float x, float y, float z, float biasX, float biasY, float biasZ) {
        throw new UnsupportedOperationException();
    }

    public void onSetGyroscope(long timeMs, int periodMs, float x, float y, float z, float biasX, float biasY, float biasZ) {
        throw new UnsupportedOperationException();
    }

    public void onSetMagnetic(long timeMs, int periodMs, float x, float y, float z, float biasX, float biasY, float biasZ) {
        throw new UnsupportedOperationException();
    }

    public void onSetOrientation(long timeMs, int periodMs, float azimuth, float pitch, float roll) {
        throw new UnsupportedOperationException();
    }

    public void onSetHeading(long timeMs, int periodMs, float heading) {
        throw new UnsupportedOperationException();
    }

    public void onSetPressure(long timeMs, int periodMs, float pressure) {
        throw new UnsupportedOperationException();
    }

    public void onSetTemperature(long timeMs, int periodMs, float temperature) {
        throw new UnsupportedOperationException();
    }
}
