/*
 * Dispatches phone state changes, given as bit values, to a target whose type depends on kind: 0 a
 * CollectionManager, 1 an EntryLocationEffect, 2 an ExceptionHolder, 3 WifiStatus, 4 WifiScanner,
 * 5 StateHolder, 6 ThrottledRequest, any other value a TunnelModel. For each kind, getEventMask
 * returns the OR of exactly the changeType values that kind's onEvent branch acts on, and other
 * values fall through with no effect. Branches either update a field on the target, call into it,
 * or post or send a numbered message through a holder.
 */
package location.collection;

import app.gnss.TunnelModel;
import app.ime.TaggedHolder;
import app.location.EntryLocationEffect;
import app.provider.DimProvider;
import app.task.TaskRunnable;
import app.util.holder.StateHolder;
import core.AppContext;
import phonestate.ModeChangeListener;
import battery.BatteryInfoProvider;
import request.ThrottledRequest;
import uploader.ExceptionHolder;
import devicestate.LocationDimProvider;
import time.TimeSource;
import maps.loader.MapsSupport;
import wifi.WifiScanner;
import wifi.WifiStatus;
import android.os.SystemClock;
import org.json.JSONObject;

/**
 * Routes phone state changes to one of several targets; kind selects the target type.
 */
public final class EventRouter extends app.collect.TaskHolder implements ModeChangeListener, app.listener.StatusListener {
    /**
     * Fixed at construction; the same value chooses both the onEvent branch and the getEventMask
     * result, so the two switches must stay in step.
     */
    public final int kind;
    /**
     * Cast to the type matching kind in each branch; a mismatched pair fails with
     * ClassCastException when an event arrives.
     */
    public final Object target;

    public EventRouter(Object target, int kind) {
        super(target);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long changeType, JSONObject json) {
        switch (kind) {
            case 0:
                // On change 32, dim starts tracking and not-dim stops it, but only while the
                // registry is started.
                if (changeType == 32) {
                    ((LocationDimProvider) AppContext.services.phoneState()).getClass();
                    if (DimProvider.instance.isDim()) {
                        CollectionManager cm = (CollectionManager) target;
                        if (cm.registry.started) {
                            cm.startTracking();
                        }
                    } else {
                        CollectionManager cm = (CollectionManager) target;
                        if (cm.registry.started) {
                            cm.stopTracking();
                        }
                    }
                    return;
                }
                return;

            case 1:
                if (changeType == 32) {
                    EntryLocationEffect entry = (EntryLocationEffect) target;
                    ((LocationDimProvider) AppContext.services.phoneState()).resetCache();
                    entry.getClass();
                } else if (changeType == 2) {
                    EntryLocationEffect entry = (EntryLocationEffect) target;
                    boolean enabled = !((LocationDimProvider) AppContext.services.phoneState()).isCellEnabled();
                    entry.getClass();
                    MapsSupport.logInfo("nlcontext", "nl cell enable:" + enabled);
                    entry.cellEnabled = enabled;
                } else if (changeType == 8) {
                    // Changes 8 and 128 both run handleEvent with the current TimeSource time.
                    EntryLocationEffect.handleEvent((EntryLocationEffect) target, TimeSource.now());
                } else if (changeType == 4) {
                    ((EntryLocationEffect) target).reset();
                } else if (changeType == 1) {
                    EntryLocationEffect entry = (EntryLocationEffect) target;
                    boolean oldValue = entry.enabled;
                    ((LocationDimProvider) AppContext.services.phoneState()).getClass();
                    entry.enabled = app.provider.DimProvider.instance.isEnabled();
                    entry = (EntryLocationEffect) target;
                    // Only a false-to-true change of enabled clears both timestamps; staying
                    // enabled keeps them.
                    if (entry.enabled && !oldValue) {
                        entry.lastEventTime = 0;
                        entry.lastCheckTime = 0;
                    }
                } else if (changeType == 128) {
                    EntryLocationEffect.handleEvent((EntryLocationEffect) target, TimeSource.now());
                }
                return;

            case 2:
                if (changeType == 4) {
                    ((BatteryInfoProvider) AppContext.services.battery()).getClass();
                    // Task 15 is posted only when at least one SIM is reported and the upload
                    // holder still exists; update in CollectionCallback nulls that holder on
                    // shutdown.
                    if (app.provider.TelephonyProvider.instance.getSimCount() != 0) {
                        TaggedHolder th = (TaggedHolder) ((ExceptionHolder) target).taggedHolder;
                        if (th != null) {
                            th.postTask(new TaskRunnable(this, 15));
                        }
                    }
                }
                return;

            case 3:
                if (changeType == 2) {
                    WifiStatus ws = (WifiStatus) target;
                    ((LocationDimProvider) AppContext.services.phoneState()).getClass();
                    ws.connected = app.provider.DimProvider.instance.isConnected();
                }
                return;

            case 4:
                if (changeType == 16) {
                    ((WifiScanner) target).taggedHolder.postTask(new TaskRunnable(this, 17));
                }
                return;

            case 5:
                // These five values are the bits of mask 409: 1 + 8 + 16 + 128 + 256.
                if (changeType == 1 || changeType == 16 || changeType == 256 || changeType == 8 || changeType == 128) {
                    StateHolder.reportPhoneStatus((StateHolder) target, changeType);
                }
                return;

            case 6:
                if (changeType == 4) {
                    AppContext.clock.getClass();
                    // Rate limit: a fix is requested only 10000 ms or more after lastRequestTime;
                    // for example, last 5000 and now 12000 give 7000, so the request is skipped.
                    if (SystemClock.elapsedRealtime() - ((ThrottledRequest) target).lastRequestTime >= 10000) {
                        ThrottledRequest.requestFix((ThrottledRequest) target, 0);
                    }
                }
                return;

            default:
                // Any kind above 6 treats the target as a TunnelModel and sends message 11 to its
                // listener.
                if (changeType == 4) {
                    ((TaggedHolder) ((TunnelModel) target).listener).send(11);
                }
                return;
        }
    }

    @Override
    public final long getEventMask() {
        switch (kind) {
            case 0: return 32L;
            // 175 = 1 + 2 + 4 + 8 + 32 + 128, the six changes case 1 handles.
            case 1: return 175L;
            case 2: return 4L;
            case 3: return 2L;
            case 4: return 16L;
            case 5: return 409L;
            case 6: return 4L;
            default: return 4L;
        }
    }
}
