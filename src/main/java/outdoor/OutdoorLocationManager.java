package outdoor;

import app.ime.TaggedHolder;

import listener.LocationReceiver;

/**
 * The outdoor location manager: it takes the fixes of the GNSS, network and indoor providers
 * (through its LocationDispatcher), hands them to its listener while forwarding, keeps the best
 * source quality seen (GNSS 5, indoor highest) and, with the timeout on, runs timeoutTask after
 * 20 s without a fix.
 */
public final class OutdoorLocationManager {
    public volatile boolean forwarding;
    public volatile LocationReceiver listener;
    public volatile int bestQuality;
    public volatile boolean timeoutEnabled;
    public TaggedHolder handler;
    public Runnable timeoutTask;
    /** Its fence module, whose specific fence is reloaded when the app comes to the front. */
    public final fence.FenceRegistry fenceModule = new fence.FenceRegistry();
}
