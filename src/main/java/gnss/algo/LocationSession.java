package gnss.algo;

import gnss.assist.Timeout;

import app.ime.TaggedHolder;

import app.cache.FenceRegistry;

import app.deviceinfo.DeviceInfo;

import app.dispatch.TaggedWrapper;

import app.gnss.TunnelModel;

import b2.AppContext;

import iod.registry.StringUtils;

import location.fence.AreaTracker;

import service.CellRequestCallback;
import service.ServiceFactory;

/**
 * Holds the GNSS session state: the request client, the fence registry, the settings model and a
 * timeout that wraps this session.
 */
public final class LocationSession implements gnss.assist.AgnssCallback {
    public String url;
    public final Timeout timeout;
    public final LocationCallback listener;
    public final TaggedHolder client;
    public final FenceRegistry registry;
    public final TunnelModel settings;
    public final GnssAlgoManager callback;
    public long enterTime;
    public boolean fenceHit;
    /** The parts above under the names the GNSS controller's fence check reads. */
    public final FenceRegistry fenceRegistry;
    public final TunnelModel tunnelModel;
    public final GnssAlgoManager algoManager;
    public final TaggedHolder handler;
    public final LocationCallback networkCallback;
    public final String dataVersion;
    public boolean started;
    public boolean bound;

    /**
     * The listener is created before the client so that it exists by the time the session is wired
     * up.
     */
    public LocationSession(CellRequestCallback requestCallback, GnssAlgoManager callback) {
        this.started = false;
        this.bound = false;
        this.timeout = new Timeout();
        this.url = "";
        this.fenceHit = false;
        this.listener = new LocationCallback(this);
        TaggedHolder client = ((ServiceFactory) AppContext.serviceFactory).create(requestCallback, null);
        this.client = client;
        this.callback = callback;
        FenceRegistry registry = new FenceRegistry();
        registry.tracker = new AreaTracker();
        FenceLoader loader = new FenceLoader(registry, StringUtils.d + "/fences/gnss", requestCallback);
        registry.loader = loader;
        this.registry = registry;
        TunnelModel settings = new TunnelModel();
        settings.loaded = false;
        settings.session = "";
        settings.listener = client;
        this.settings = settings;
        this.timeout.callback = new TaggedWrapper(this, 7);
        String deviceModel = DeviceInfo.getModel();
        String brand = DeviceInfo.getBrand();
        // url becomes lowercase brand, a dot, then the model with spaces as hyphens: "Acme" and "X
        // 1 Pro" give "acme.x-1-pro". If either is empty, url stays "".
        if (!StringUtils.o(deviceModel) && !StringUtils.o(brand)) {
            this.url = deviceModel.replaceAll(" ", "-").toLowerCase();
            this.url = brand.toLowerCase() + "." + this.url;
        }
        this.fenceRegistry = registry;
        this.tunnelModel = settings;
        this.algoManager = callback;
        this.handler = client;
        this.networkCallback = this.listener;
        this.dataVersion = this.url;
    }

    /**
     * Acts only once started. The manager is told through b(3, 0, null) only when its started flag is
     * set, the listener is unregistered only if bound, and started is cleared in every case.
     */
    public final void stop() {
        if (this.started) {
            GnssAlgoManager cb = this.callback;
            if (cb != null && cb.started) {
                cb.b(3, 0, null);
            }
            this.fenceHit = false;
            if (this.bound) {
                AppContext.i.b(this.listener);
            }
            this.bound = false;
        }
        this.started = false;
    }

    /** stop() under the name the GNSS controller leaves a fence by. */
    public final void exit() {
        stop();
    }

    /**
     * The tunnel classifier's events for this session's fence (through its timeout's callback,
     * TaggedWrapper kind 7): 2 the fix is in the tunnel, 1 it is out again; the others (0 nothing
     * new, 3 too many misses, 4 no recent fix) change nothing.
     */
    @Override
    public void onLocation(int errorCode, com.amap.location.support.bean.location.AmapLocation location) {
        if (errorCode == 2) {
            this.fenceHit = true;
        } else if (errorCode == 1) {
            this.fenceHit = false;
        }
    }
}
