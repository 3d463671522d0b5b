package services;

import app.provider.BluetoothScanProvider;
import app.provider.DimProvider;
import app.provider.LocatorProvider;
import app.provider.ScanResultProvider;
import app.provider.TelephonyProvider;

/**
 * The service hub's signal sources as the signal manager retries them when the app's status
 * changes (BackgroundTask kind 1): cells, Wi-Fi, the device state and Bluetooth as location
 * managers (each provider is one), and the GNSS provider as its settings provider.
 */
public interface LocationServices {
    default TelephonyProvider primaryManager() {
        return TelephonyProvider.instance;
    }

    default ScanResultProvider secondaryManager() {
        return ScanResultProvider.instance;
    }

    default DimProvider dimManager() {
        return DimProvider.instance;
    }

    default BluetoothScanProvider auxiliaryManager() {
        return BluetoothScanProvider.instance;
    }

    default LocatorProvider settingsProvider() {
        return LocatorProvider.instance;
    }
}
