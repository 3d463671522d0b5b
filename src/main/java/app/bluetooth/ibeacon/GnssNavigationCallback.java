/*
 * Forwards each platform GNSS navigation message to the navigation callback on the shared
 * GnssMonitor as a NavigationMessageRecord, dispatched with code 1, and forwards status changes
 * with code 2. Null messages are dropped silently, and so is any event that arrives while the
 * callback is null.
 */
package app.bluetooth.ibeacon;

import android.location.GnssNavigationMessage;

import model.NavigationMessageRecord;
import navigation.NavMessageCallback;
import maps.loader.MapsSupport;

public final class GnssNavigationCallback extends GnssNavigationMessage.Callback {
    public final GnssMonitor manager;

    public GnssNavigationCallback(GnssMonitor manager) {
        this.manager = manager;
    }

    @Override
    public final void onGnssNavigationMessageReceived(GnssNavigationMessage message) {
        if (message == null) {
            return;
        }

        GnssMonitor monitor = manager;
        NavMessageCallback navCallback = monitor.navCallback;
        if (navCallback == null) {
            return;
        }

        // The -1 defaults remain in every field not yet reached if a getter throws. If getData
        // itself throws, data is left unset. The record is still dispatched after the error is
        // logged.
        NavigationMessageRecord item = new NavigationMessageRecord();
        item.messageId = -1;
        item.status = -1;
        item.submessageId = -1;
        item.svid = -1;
        item.type = -1;
        try {
            byte[] data = message.getData();
            item.data = data;
            int value = message.getMessageId();
            item.messageId = value;
            value = message.getStatus();
            item.status = value;
            value = message.getSubmessageId();
            item.submessageId = value;
            value = message.getSvid();
            item.svid = value;
            value = message.getType();
            item.type = value;
        } catch (Throwable e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "");
        }

        navCallback.dispatchEvent(1, item);

    }

    @Override
    public final void onStatusChanged(int status) {
        NavMessageCallback navCallback = manager.navCallback;
        if (navCallback != null) {
            navCallback.dispatchEvent(2, status);
        }
    }
}
