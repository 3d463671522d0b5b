package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.ibeacon.SystemPhoneState;
import app.task2.BackgroundTask;

import devicehelper.SystemServices;

import maps.loader.MapsSupport;

/**
 * The one broadcast receiver of the system providers; kind says whose it is: 1 the Bluetooth
 * scanner's, 2 the phone-status manager's, 3 the Wi-Fi scanner's. scanner is that owner.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final Object scanner;
    public final int kind;

    public PhoneStateReceiver(Object scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (kind) {
            case 2:
                // The status code is the event-mask bit that registered the action, so the
                // listener is told what changed; bursts collapse in scheduleTask.
                int code = statusCode(action);
                if (code != 0) {
                    SystemPhoneState.scheduleTask((SystemPhoneState) scanner, code);
                }
                return;
            case 3:
                // Results are fetched and delivered off the main thread.
                if ("android.net.wifi.SCAN_RESULTS".equals(action)) {
                    SystemServices.getExecutor().execute(new BackgroundTask(3, this, intent.getBooleanExtra("resultsUpdated", true)));
                }
                return;
            default:
                // The Bluetooth scanner keeps no state per adapter change; it is only logged.
                MapsSupport.logInfo("sysblueprd", action);
        }
    }

    /** The mask bit of SystemPhoneState.registerListener that selects action, or 0. */
    public static int statusCode(String action) {
        switch (action) {
            case "android.location.PROVIDERS_CHANGED":
            case "android.location.MODE_CHANGED":
                return 1;
            case "android.intent.action.AIRPLANE_MODE":
                return 2;
            case "android.net.conn.CONNECTIVITY_CHANGE":
                return 4;
            case "android.net.wifi.WIFI_STATE_CHANGED":
            case "android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE":
                return 8;
            case "android.net.wifi.STATE_CHANGE":
                return 16;
            case "android.intent.action.SCREEN_OFF":
            case "android.intent.action.SCREEN_ON":
                return 32;
            case "android.intent.action.ACTION_SHUTDOWN":
                return 64;
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                return 256;
            default:
                return 0;
        }
    }
}
