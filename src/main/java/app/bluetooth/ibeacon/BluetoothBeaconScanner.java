/*
 * Scans for Bluetooth LE advertisements and turns recent scan results into beacon objects for
 * callers. requestUpdates checks permissions, adapter state and LE support, starts one
 * ScanLooperThread per scanning session, and starts a low-latency scan whose results go to the
 * shared IBeaconScanCallback; removeUpdates stops the scan and tears the looper down.
 * collectBeacons reads the per-device result histories held in that callback's devicesByKey map,
 * picks or averages a signal strength for each device, and builds objects through buildBeacon and
 * fillBeaconFields, keeping only those that come out as IBeaconDevice. The adapter is cached
 * lazily by isEnabled, so readiness checks must run before the scanner is fetched from it.
 */
package app.bluetooth.ibeacon;

import app.ime.TaggedHolder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import common.AppContext;

import app.receiver.PhoneStateReceiver;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import maps.loader.MapsSupport;

import devicehelper.SystemServices;
import devicehelper.UuidFormatter;

import iod.registry.StringUtils;

import service.CellRequestCallback;

import provider.BeaconListener;
import provider.BluetoothProvider;
import provider.DeviceListener;

import devices.BleDevice;
import devices.IBeaconDevice;
import devices.SortableItem;

public final class BluetoothBeaconScanner implements BluetoothProvider {
    /**
     * Shared with the looper thread and the system scan; requestUpdates and removeUpdates
     * synchronize on it, so it must be set before either of them runs.
     */
    public IBeaconScanCallback scanCallback;
    public PhoneStateReceiver receiver;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * True while receiver is registered; unregisterReceiver2 only unregisters when it is set and
     * then clears it, so repeated calls do nothing.
     */
    public boolean bluetoothEnabled;
    /**
     * Holds items that fillBeaconFields compares by mac to mark a device as known.
     */
    public CopyOnWriteArrayList callbacks;
    public ConcurrentHashMap devicesByKey;
    public BeaconListener listener;
    public TaggedHolder handler;
    public BluetoothLeScanner leScanner;
    /**
     * Selects the collectBeacons mode; it must be non-null because equals is called on it outside
     * any try block.
     */
    public String scanName;

    /**
     * Below API 31 both BLUETOOTH and BLUETOOTH_ADMIN are required; from 31 on only BLUETOOTH_SCAN
     * is checked.
     */
    public static boolean hasScanPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            if (!SystemServices.hasPermission("android.permission.BLUETOOTH")) {
                return false;
            }

            if (!SystemServices.hasPermission("android.permission.BLUETOOTH_ADMIN")) {
                return false;
            }
        } else if (!SystemServices.hasPermission("android.permission.BLUETOOTH_SCAN")) {
            return false;
        }

        return true;
    }

    public static boolean hasLeFeature() {
        boolean result = false;

        // Any failure reading the package manager is logged and reported as no LE support.
        try {
            result = SystemServices.getPackageManager2().hasSystemFeature("android.hardware.bluetooth_le");
            return result;
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
            return result;
        }
    }

    /**
     * Returns an IBeaconDevice when the record carries a matching manufacturer payload, a plain
     * BleDevice otherwise, or null if anything throws; rssi is the value chosen by collectBeacons,
     * not necessarily the one stored in result.
     */
    public final BleDevice buildBeacon(int rssi, ScanResult result) {
        try {
            byte[] manufacturerSpecificData = null;
            ScanRecord scanRecord = result.getScanRecord();
            BluetoothDevice device = result.getDevice();
            // Results with no record, and raw records exactly 30 bytes long, skip the payload
            // search and become plain BleDevice objects.
            if (scanRecord != null && (scanRecord.getBytes() == null || scanRecord.getBytes().length != 30)) {
                SparseArray data = scanRecord.getManufacturerSpecificData();
                if (data != null) {
                    if (data.size() != 0) {

                        for (int i = 0; i < data.size(); ++i) {
                            int key = data.keyAt(i);
                            byte[] d = (byte[]) data.get(key);

                            // Only manufacturer id 76 with a 23-byte payload whose first two bytes
                            // are 2 and 21 qualifies; the first such entry wins and the loop
                            // stops.
                            if (key == 76 && d != null && d.length == 23) {
                                if (d[0] == 2 && d[1] == 21) {
                                    manufacturerSpecificData = d;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            BleDevice bb = manufacturerSpecificData == null ? new BleDevice() : new IBeaconDevice();
            fillBeaconFields(device, bb, rssi, result, manufacturerSpecificData);
            return bb;
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
            return null;
        }
    }

    @Override
    public final boolean addDeviceListener(DeviceListener scanCell, CellRequestCallback cellListener) {
        return true;
    }

    /**
     * Fills the common fields, then branches on the concrete type; IBeaconDevice is tested first
     * because it is itself a BleDevice, so the BleDevice branch sees only plain devices and the
     * last branch only other SortableItem kinds. Exceptions are logged and leave the object partly
     * filled.
     */
    public final void fillBeaconFields(BluetoothDevice device, SortableItem beacon, int rssi, ScanResult result, byte[] manufacturerSpecificData) {
        try {
            if (device != null) {
                // Both sources are milliseconds since boot: timestampNanos divided by a million,
                // or elapsedRealtime when the result has no timestamp.
                if (result != null && result.getTimestampNanos() != 0L) {
                    beacon.timestamp = result.getTimestampNanos() / 1000000L;
                } else {
                    beacon.timestamp = SystemClock.elapsedRealtime();
                }

                // An rssi of 0 means no value was given, so any existing value is kept and the
                // BleDevice branch can fall back to the result's own rssi.
                if (rssi != 0) {
                    beacon.rssi = rssi;
                }

                beacon.mac = StringUtils.macToLong(device.getAddress());
                if (beacon instanceof IBeaconDevice) {
                    beacon.type = 10;
                    if (result != null && result.getScanRecord() != null && !TextUtils.isEmpty(result.getScanRecord().getDeviceName())) {
                        beacon.name = result.getScanRecord().getDeviceName();
                    }

                    // Bytes 18-19 and 20-21 are read big-endian as unsigned 16-bit values, masking
                    // with 255 to undo sign extension: bytes 0x01 and 0xF4 give 500; byte 22 stays
                    // signed.
                    if (manufacturerSpecificData != null) {
                        ((IBeaconDevice) beacon).uuid = UuidFormatter.formatUuid(manufacturerSpecificData);
                        ((IBeaconDevice) beacon).major = (manufacturerSpecificData[18] & 255) << 8 | manufacturerSpecificData[19] & 255;
                        ((IBeaconDevice) beacon).minor = (manufacturerSpecificData[20] & 255) << 8 | manufacturerSpecificData[21] & 255;
                        ((IBeaconDevice) beacon).txPower = manufacturerSpecificData[22];
                    }

                    // Distance is set only when both values fit in -127..126; otherwise the field
                    // keeps whatever it held.
                    if (((IBeaconDevice) beacon).txPower >= -127 && ((IBeaconDevice) beacon).txPower <= 126 && beacon.rssi >= -127 && beacon.rssi <= 126) {
                        int txPower = ((IBeaconDevice) beacon).txPower;
                        double distance;
                        // 按信号强度与发射功率之比估算距离
                        if (beacon.rssi != 0 && txPower != 0) {
                            double ratio = beacon.rssi * 1.0 / txPower;
                            // Example: rssi -65 with txPower -59 gives a ratio of about 1.1017, so
                            // 0.89976 × 1.1017^7.7095 + 0.111 ≈ 2.01; equal values give ratio 1
                            // and about 1.011; rssi -50 gives ratio 0.847 and 0.847^10 ≈ 0.19.
                            distance = ratio < 1.0 ? Math.pow(ratio, 10.0) : Math.pow(ratio, 7.7095) * 0.89976 + 0.111;
                        } else {
                            // -1 marks an unknown distance when either value is zero.
                            distance = -1.0;
                        }
                        ((IBeaconDevice) beacon).distance = distance;
                    }
                } else if (beacon instanceof BleDevice) {
                    if (result != null) {
                        if (0 == beacon.rssi) {
                            beacon.rssi = result.getRssi();
                        }

                        ((BleDevice) beacon).txPower = result.getTxPower();
                        if (result.getScanRecord() != null) {
                            result.getScanRecord().getBytes();
                        }
                    }
                } else if ((Build.VERSION.SDK_INT >= 31 || SystemServices.hasPermission("android.permission.BLUETOOTH")) && (Build.VERSION.SDK_INT < 31 || SystemServices.hasPermission("android.permission.BLUETOOTH_CONNECT"))) {
                    int dt = device.getType();
                    beacon.name = device.getName();
                    beacon.type = dt;
                    BluetoothClass btClass = device.getBluetoothClass();
                    if (btClass != null) {
                        beacon.majorClass = btClass.getMajorDeviceClass();
                        beacon.deviceClass = btClass.getDeviceClass();
                    }

                    boolean isConnected = false;

                    try {
                        // isConnected is reached by reflection; a failed lookup or call is logged
                        // as a warning and the device is reported as not connected.
                        Method m = BluetoothDevice.class.getDeclaredMethod("isConnected");
                        if (m != null) {
                            m.setAccessible(true);
                            Object r = m.invoke(device);
                            if (r instanceof Boolean) {
                                isConnected = (Boolean) r;
                            }
                        }
                    } catch (Exception e) {
                        MapsSupport.logWarningException("sysblueprd", e);
                    }

                    beacon.connected = isConnected;
                    // A device counts as known when any item in callbacks has the same mac; the
                    // first match ends the search.
                    Iterator iterator = this.callbacks.iterator();

                    while (iterator.hasNext()) {
                        SortableItem item = (SortableItem) iterator.next();
                        if (beacon.mac == item.mac) {
                            beacon.known = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
        }
    }

    public final void unregisterReceiver2() {
        try {
            if (this.bluetoothEnabled) {
                AppContext.context.unregisterReceiver(this.receiver);
                this.bluetoothEnabled = false;
            }
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
        }

    }

    @Override
    public final boolean isReady() {
        return this.checkScanReady();
    }

    /**
     * Ready means scan permission, fine-location permission and an enabled adapter, checked in
     * that order; the first failure returns false, and only the two permission failures are
     * logged.
     */
    public final boolean checkScanReady() {
        boolean canScan = false;

        if (!hasScanPermission()) {
            MapsSupport.logInfo("sysblueprd", "no scan permission");
            return canScan;
        } else if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            MapsSupport.logInfo("sysblueprd", "no loc permission");
            return canScan;
        } else if (!this.isEnabled()) {
            return canScan;
        } else {
            canScan = true;
            return canScan;
        }
    }

    /**
     * Fetches and caches the default adapter on first use; a device with no adapter, or any
     * Throwable, yields false. requestUpdates relies on this call having filled bluetoothAdapter.
     */
    @Override
    public final boolean isEnabled() {
        boolean enabled = false;

        try {
            if (this.bluetoothAdapter == null) {
                this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            if (this.bluetoothAdapter != null) {
                enabled = this.bluetoothAdapter.isEnabled();
                return enabled;
            }
        } catch (Throwable e) {
            enabled = false;
            return enabled;
        }

        return enabled;
    }

    @Override
    public final boolean hasPermission() {
        return hasScanPermission();
    }

    @Override
    public final boolean removeDeviceListener(DeviceListener scanCell) {
        try {
            this.unregisterReceiver2();
            return true;
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
            return false;
        }
    }

    /**
     * The listener is stored only after readiness and LE support pass; startScan is issued on
     * every successful call, with no filters.
     */
    @Override
    public final boolean requestUpdates(BeaconListener list, CellRequestCallback callback) {
        try {
            MapsSupport.logInfo("sysblueprd", "req ibeacon");
            if (this.checkScanReady() && hasLeFeature()) {
                this.listener = list;
                // checkScanReady above has already filled bluetoothAdapter through isEnabled,
                // which is why the scanner can be requested from it here.
                if (this.leScanner == null) {
                    this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
                }

                if (this.leScanner != null) {
                    IBeaconScanCallback beaconCallback = this.scanCallback;
                    // 首次启动时创建处理扫描结果的线程
                    synchronized (beaconCallback) {
                        // scanning is set under the callback's lock before the thread starts, so
                        // onLooperPrepared sees true and a second call while scanning starts no
                        // second thread.
                        if (!beaconCallback.scanning) {
                            beaconCallback.scanning = true;
                            new ScanLooperThread(beaconCallback).start();
                        }
                    }
                    this.leScanner.startScan(null, (new ScanSettings.Builder()).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), this.scanCallback);
                    return true;
                }

                return false;
            } else {
                MapsSupport.logInfo("sysblueprd", "iBeacon not ready");
                return false;
            }
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
            return false;
        }
    }

    /**
     * Stopping the scan needs the same readiness as starting it; the looper teardown and the
     * clearing of listener happen either way.
     */
    @Override
    public final boolean removeUpdates(BeaconListener list) {
        try {
            MapsSupport.logInfo("sysblueprd", "remove ibeacon");
            boolean ready = this.checkScanReady() && hasLeFeature();
            if (ready) {
                if (this.leScanner != null) {
                    this.leScanner.stopScan(this.scanCallback);
                }
            }

            IBeaconScanCallback beaconCallback = this.scanCallback;
            // 停止处理扫描结果的线程
            synchronized (beaconCallback) {
                if (beaconCallback.scanning) {
                    beaconCallback.scanning = false;
                    // Dropping pending messages, quitting the looper and nulling handler makes
                    // onScanResult discard any later results.
                    Handler handler = beaconCallback.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        beaconCallback.handler.getLooper().quit();
                        beaconCallback.handler = null;
                    }
                }
            }
            this.listener = null;
            if (ready) {
                return true;
            } else {
                // When not ready, the scan is not stopped, but the looper thread is still torn down.
                MapsSupport.logInfo("sysblueprd", "iBeacon not ready");
                return false;
            }
        } catch (Exception e) {
            MapsSupport.logErrorException("sysblueprd", e);
            return false;
        }
    }

    /**
     * timeWindow is in milliseconds and is compared with nanosecond ages, hence the factor of
     * 1,000,000 applied as a long. Only objects that come out of buildBeacon as IBeaconDevice are
     * returned; plain devices and nulls are dropped.
     */
    @Override
    public final List collectBeacons(int timeWindow) {
        // In "mix" mode each device's latest result decides freshness and only the last second is
        // averaged; any other name averages every result inside timeWindow.
        boolean collectFirst = this.scanName.equals("mix");
        IBeaconScanCallback beaconCallback = this.scanCallback;
        if (collectFirst) {
            long now = SystemClock.elapsedRealtimeNanos();
            ArrayList list = new ArrayList<>();
            ConcurrentHashMap results = beaconCallback.devicesByKey;
            try {
                for (Iterator iterator = ((AbstractMap) results).keySet().iterator(); iterator.hasNext();) {
                    List history = (List) results.get(iterator.next());
                    if (history == null || history.size() <= 0) {
                        continue;
                    }
                    // The last element of a history is treated as the most recent result.
                    ScanResult latest = (ScanResult) history.get(history.size() - 1);
                    long age = now - latest.getTimestampNanos();
                    // A device whose latest result is older than timeWindow is skipped entirely.
                    if (age > timeWindow * 1000000L) {
                        continue;
                    }
                    BluetoothBeaconScanner owner = beaconCallback.scanner;
                    // 最近一条已超过一秒，直接使用该条结果
                    if (age > 1000000000L) {
                        BleDevice beacon = owner.buildBeacon(latest.getRssi(), latest);
                        if (beacon instanceof IBeaconDevice) {
                            list.add(beacon);
                        }
                        continue;
                    }
                    // 对一秒内的结果求平均信号强度
                    ScanResult newest = null;
                    int count = 0;
                    int rssiSum = 0;
                    // Walking backward, the first entry inside the last second becomes newest;
                    // every entry within that second counts, not only a contiguous tail.
                    for (int index = history.size() - 1; index >= 0; index--) {
                        ScanResult item = (ScanResult) history.get(index);
                        if (now - item.getTimestampNanos() <= 1000000000L) {
                            if (newest == null) {
                                newest = item;
                            }
                            rssiSum += item.getRssi();
                            count++;
                        }
                    }
                    if (count > 0) {
                        // Example: entries aged 0.2 s at -60 and 0.7 s at -71, plus one aged 1.5 s
                        // at -80, average to -65.5 over two entries, and Math.round gives -65
                        // because it rounds halves upward.
                        BleDevice beacon = owner.buildBeacon(Math.round(rssiSum * 1.0F / count), newest);
                        if (beacon instanceof IBeaconDevice) {
                            list.add(beacon);
                        }
                    }
                }
            } catch (Exception e) {
                // 出错时返回已收集的结果
            }
            return list;
        }
        long now = SystemClock.elapsedRealtimeNanos();
        ArrayList list = new ArrayList<>();
        ConcurrentHashMap results = beaconCallback.devicesByKey;
        try {
            for (Iterator keys = ((AbstractMap) results).keySet().iterator(); keys.hasNext();) {
                String key = (String) keys.next();
                List history = (List) results.get(key);
                if (history != null && history.size() > 0) {
                    Iterator iterator = history.iterator();
                    ScanResult newest = null;
                    int count = 0;
                    int rssiSum = 0;
                    while (iterator.hasNext()) {
                        ScanResult item = (ScanResult) iterator.next();
                        // Only entries strictly younger than timeWindow are averaged. The beacon
                        // is built from the newest such entry, with the averaged rssi.
                        if (now - item.getTimestampNanos() < timeWindow * 1000000L) {
                            newest = item;
                            rssiSum += item.getRssi();
                            count++;
                        }
                    }
                    if (count > 0) {
                        int round = Math.round(rssiSum * 1.0F / count);
                        BleDevice beacon = beaconCallback.scanner.buildBeacon(round, newest);
                        if (beacon instanceof IBeaconDevice) {
                            list.add(beacon);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and whatever was collected so far is returned.
            MapsSupport.logErrorException("sysblueprd", e);
        }
        return list;
    }
}
