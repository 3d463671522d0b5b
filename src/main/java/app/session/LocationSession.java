package app.session;

import app.wifi.WifiScanState;

/** A network-location round of the location controller: the Wi-Fi scan it locates from. */
public final class LocationSession {
    public WifiScanState scanState;
}
