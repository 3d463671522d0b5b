package com.amap.ams.gnss;

import app.location.provider.LocatorBase;

/**
 * Stand-in for the native soft-RTK locator that the GNSS controller starts in its RTK scenes. The
 * solver is native code that can't be had here: this one starts and stops and reports no fix.
 */
public final class GnssSoftLocator extends LocatorBase {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean isRunning() {
        return started;
    }
}
