/*
 * Lazily builds one Bluetooth beacon scanner and forwards every BleScanSource call to it. The
 * shared instance's get(), inherited from LazyProvider, runs create() once under a lock. That
 * first call, from whichever method runs first, fills in the scanner's device map, listener list,
 * scan callback, receiver, scan name and handler, and later calls reuse the same scanner. Each
 * method casts the built object to BleScanSource and returns its answer unchanged.
 */
package app.provider;

import android.content.IntentFilter;

import app.ble.BleScanListener;
import app.ble.BleScanSource;
import app.ble.BleStateListener;
import app.bluetooth.ibeacon.BluetoothBeaconScanner;
import app.bluetooth.ibeacon.IBeaconScanCallback;
import app.callback.CellRequestCallback;
import app.callback.ServiceFactory;
import app.core.AppContext;
import app.receiver.PhoneStateReceiver;
import app.task.CloudSettings;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class BluetoothScanProvider extends LazyProvider implements BleScanSource {
    public static final BluetoothScanProvider instance = new BluetoothScanProvider();

    public BluetoothScanProvider() {}

    @Override
    public final Object create() {
        BluetoothBeaconScanner scanner = new BluetoothBeaconScanner();
        // Default name. It holds only until the cloud setting below replaces it, and the same
        // "mix" is that read's fallback.
        scanner.scanName = "mix";
        // ConcurrentHashMap takes concurrent puts and removes, and CopyOnWriteArrayList lets
        // listeners be iterated while others are added or removed.
        scanner.devicesByKey = new ConcurrentHashMap<>();
        scanner.callbacks = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter();
        // The scan callback and the receiver are both built around this scanner, so they act on
        // the same map and listener list.
        scanner.scanCallback = new IBeaconScanCallback(scanner);
        scanner.receiver = new PhoneStateReceiver(scanner, 1);
        // Reads "ble_str" from the "indoorconfig" JSON object. An empty object, or one without
        // that key, leaves the name as "mix".
        scanner.scanName = CloudSettings.store.getJson("indoorconfig", new JSONObject()).optString("ble_str", "mix");
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        // The handler comes from the service factory for the default callback and is set last,
        // once every other field is in place.
        scanner.handler = ((ServiceFactory) AppContext.serviceFactory).obtain(AppContext.defaultCallback, null);
        return scanner;
    }

    @Override
    public final boolean addScanListener(BleScanListener listener, CellRequestCallback callback) {
        // Each forwarder relies on create() returning an object that implements BleScanSource;
        // otherwise the cast throws ClassCastException.
        return ((BleScanSource)get()).addScanListener(listener, callback);
    }

    @Override
    public final boolean isBluetoothEnabled() {
        return ((BleScanSource)get()).isBluetoothEnabled();
    }

    @Override
    public final boolean addStateListener(BleStateListener listener, CellRequestCallback callback) {
        return ((BleScanSource)get()).addStateListener(listener, callback);
    }

    @Override
    public final boolean isScanning() {
        return ((BleScanSource)get()).isScanning();
    }

    @Override
    public final List getScanResults(int n) {
        return ((BleScanSource)get()).getScanResults(n);
    }

    @Override
    public final boolean removeScanListener(BleScanListener listener) {
        return ((BleScanSource)get()).removeScanListener(listener);
    }

    @Override
    public final boolean removeStateListener(BleStateListener listener) {
        return ((BleScanSource)get()).removeStateListener(listener);
    }

    @Override
    public final boolean isBleSupported() {
        return ((BleScanSource)get()).isBleSupported();
    }
}
