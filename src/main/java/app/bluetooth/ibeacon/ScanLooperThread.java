/*
 * Hosts the looper that processes scan results for one IBeaconScanCallback, installing its handler
 * and posting its timeoutTask 10 seconds after start.
 */
package app.bluetooth.ibeacon;

import service.HandlerCallback;

import android.os.HandlerThread;

public final class ScanLooperThread extends HandlerThread {
    public final IBeaconScanCallback owner;

    public ScanLooperThread(IBeaconScanCallback owner) {
        super("IBeaconScanCallback");
        this.owner = owner;
    }

    @Override
    public final void onLooperPrepared() {
        // removeUpdates may clear scanning before the looper is ready; quitting then ends the
        // thread without leaving a handler behind.
        if (!this.owner.scanning) {
            this.quit();
        } else {
            this.owner.handler = new HandlerCallback(this, this.getLooper());
            IBeaconScanCallback callback = this.owner;
            callback.handler.postDelayed(callback.timeoutTask, 10000L);
        }
    }
}
