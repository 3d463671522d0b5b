package locators;

import app.location.provider.LocatorBase;

/**
 * Stand-in for the vendor's system RTK locator (LocatorRegistry's "9"), a device vendor's service
 * that can't be had here: it starts and stops and reports no fix.
 */
public final class HmsLocator extends LocatorBase {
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
