package callbacks;

import service.CellRequestCallback;

/**
 * The listener a SensorLocator serves; it names the callback whose looper gets the sensor events.
 */
public interface LocatorCallback {
    CellRequestCallback createRequest();
}
