/*
 * Wraps one provider registration for PollingIodDiscern, which calls register and unregister
 * through the pending flag and reads lastLocation and lastTime to throttle engine calls. Kind 1
 * builds GnssStatusCallbacks, and any other kind builds EmptyGnssCallbacks.
 */
package app.gnss2;

import core.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

import manager.SettingsProvider;

/**
 * Pairs a PollingIodDiscern with one GNSS listener: kind 1 uses the status listener and kind 0 the
 * measurements listener. pending records registration, and lastTime records when the engine last
 * ran for this task.
 */
public final class IodTask {

    public final Object task;
    public final PollingIodDiscern owner;
    public long lastLocationTime;
    public AmapLocation lastLocation;
    public long lastTime;
    public boolean pending;
    public final int kind;

    public IodTask(PollingIodDiscern owner, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.owner = owner;
                this.task = new GnssStatusCallbacks();
                break;
            default:
                this.owner = owner;
                this.task = new EmptyGnssCallbacks();
        }
    }

    /**
     * Uses the owner's listener, so the owner must have received onConfigChanged first; callers
     * set pending before calling so the listener is added once.
     */
    public final void register() {
        switch (this.kind) {
            case 0:
                ((SettingsProvider) AppContext.providers.gnss()).addMeasurementsListener((EmptyGnssCallbacks) this.task, this.owner.listener);
                break;
            default:
                ((SettingsProvider) AppContext.providers.gnss()).addStatusListener((GnssStatusCallbacks) this.task, this.owner.listener);
        }
    }

    /**
     * Callers clear pending before calling, keeping the flag in step with the registration.
     */
    public final void unregister() {
        switch (this.kind) {
            case 0:
                ((SettingsProvider) AppContext.providers.gnss()).removeMeasurementsListener((EmptyGnssCallbacks) this.task);
                break;
            default:
                ((SettingsProvider) AppContext.providers.gnss()).removeStatusListener((GnssStatusCallbacks) this.task);
        }
    }
}
