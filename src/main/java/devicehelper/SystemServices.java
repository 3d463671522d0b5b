/*
 * Gives the rest of the program lazily created, process-wide Android system managers, a
 * single-threaded background executor, a permission check, and converters that turn Wi-Fi scan
 * results and the current Wi-Fi connection into CellInfoHolder records. Each getter fills a
 * volatile static field on first use with double-checked locking, so later calls return the cached
 * object. getExecutor locks on lock, and the manager getters lock on the class. The getters read
 * AppContext.context, so it must be set before the first call. correctTimestamp normalizes a
 * timestamp of unknown clock and unit to the elapsedRealtime millisecond clock, which the
 * converters also use.
 */
package devicehelper;

import maps.loader.MapsSupport;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import core.AppContext;

import scan.CellInfoHolder;

import util.IndexedThreadFactory;

import iod.registry.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class SystemServices {

    public static final Object lock = new Object();

    public static volatile ThreadPoolExecutor executor;
    public static volatile ConnectivityManager connectivityManager;
    public static volatile WifiManager wifiManager;
    public static volatile TelephonyManager telephonyManager;
    public static volatile LocationManager locationManager;
    public static volatile PowerManager powerManager;
    public static volatile SensorManager sensorManager;

    public static volatile PackageManager packageManager;

    /**
     * Guesses the clock and unit of ts by testing whether it lies within 1% of elapsedRealtime (as
     * ms, µs or ns) or of System.nanoTime, trying an SDK-specific guess first. ts is then
     * rewritten as an age in milliseconds, and the result is now minus that age. Example on SDK
     * 31: now = 1,005,000 and ts = 1,000,000 give a ratio of 1.005, so ts is read as milliseconds,
     * the age is 5,000 and 1,000,000 is returned.
     */
    public static long correctTimestamp(long ts) {
        long now = SystemClock.elapsedRealtime();
        long nowNanos = System.nanoTime();
        // Zero is filtered out here, before any division by ts. The three marker values become an
        // age of 0, so the method returns the current elapsedRealtime.
        if (0 == ts || Integer.MAX_VALUE == ts || Long.MAX_VALUE == ts) {
            // Marker values carry no usable time.
            ts = 0L;
        } else if (Build.VERSION.SDK_INT >= 30 &&
                Math.abs((double)now / (double)ts - 1.0D) < 0.01D) {
            // Elapsed realtime in milliseconds.
            ts = now - ts;
        } else if (Build.VERSION.SDK_INT == 29 &&
                Math.abs((double)now / (double)ts * 1.0E6D - 1.0D) < 0.01D) {
            // Elapsed realtime in nanoseconds.
            ts = (long) (now - ts / 1.0E6D);
        } else if (Build.VERSION.SDK_INT < 29 &&
                Math.abs((double)nowNanos / (double)ts - 1.0D) < 0.01D) {
            // Same clock as System.nanoTime().
            ts = (long) ((nowNanos - ts) / 1.0E6D);
        } else if (Math.abs((double)now / (double)ts * 1.0E6D - 1.0D) < 0.01D) {
            // Elapsed realtime in nanoseconds.
            ts = (long) (now - ts / 1.0E6D);
        } else if (Math.abs((double)now / (double)ts * 1.0E3D - 1.0D) < 0.01D) {
            // Elapsed realtime in microseconds.
            ts = (long) (now - ts / 1.0E3D);
        } else if (Math.abs((double)now / (double)ts - 1.0D) < 0.01D) {
            // Elapsed realtime in milliseconds.
            ts = now - ts;
        } else if (Math.abs((double)nowNanos / (double)ts - 1.0D) < 0.01D) {
            // A nanoTime-based value becomes an age by dividing the nanosecond difference by one
            // million.
            ts = (long) ((nowNanos - ts) / 1.0E6D);
        } else {
            // When no clock matched within 1%, the unit is assumed from the SDK level alone, as in
            // the first SDK-specific branches.
            if (Build.VERSION.SDK_INT >= 30) {
                ts = now - ts;
            } else if (Build.VERSION.SDK_INT == 29) {
                ts = (long) (now - ts / 1.0E6D);
            } else if (Build.VERSION.SDK_INT >= 29) {
                ts = 0;
            } else {
                ts = (long) ((nowNanos - ts) / 1.0E6D);
            }
        }
        // A timestamp ahead of the chosen clock would give a negative age, so clamping keeps the
        // result no later than now.
        if (0 > ts) {
            ts = 0;
        }
        return now - ts;
    }

    /**
     * defaultOperatorCodes refers to this same array instance, so writing an element through
     * either name changes both.
     */
    public static final String[] invalidValues = new String[]{"65535", "65535"};
    /** The same unknown MCC and MNC, as the cell reader names them. */
    public static final String[] defaultOperatorCodes = invalidValues;

    public static Method reflectMethod;

    /**
     * A null list gives an empty result and null entries are skipped, so the result holds one
     * holder per non-null ScanResult, in input order.
     */
    public static ArrayList toWifiScanResults(List scanResults) {
        ArrayList wifiHolderList = new ArrayList<>();
        if (scanResults != null) {
            for (ScanResult sr : (List<ScanResult>) scanResults) {
                CellInfoHolder wr;
                if (sr != null) {
                    wr = new CellInfoHolder(false);
                    wr.bssid = StringUtils.macToLong(sr.BSSID);
                    wr.rssi = (short) sr.level;
                    wr.ssid = sr.SSID;
                    wr.frequency = sr.frequency;
                    // ScanResult.timestamp is in microseconds since boot, so dividing by 1000 puts
                    // it on the elapsedRealtime millisecond clock used for the age below.
                    wr.timestamp = sr.timestamp / 1000L;
                    wr.age =
                            (short) (int) ((SystemClock.elapsedRealtime() -
                                    wr.timestamp) / 1000L);
                    // A scan timestamp slightly ahead of elapsedRealtime would give a negative
                    // age, which is clamped to 0.
                    if (0 > wr.age) {
                        wr.age = 0;
                    }
                } else {
                    wr = null;
                }
                if (wr != null) {
                    wifiHolderList.add(wr);
                }
            }
        }
        return wifiHolderList;
    }

    /**
     * The first call creates one worker thread fed by a queue of at most 2048 tasks, so tasks run
     * one at a time in submission order. When the queue is full, DiscardOldestPolicy drops the
     * oldest queued task to make room, so a submission is never rejected with an exception.
     */
    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor =
                            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                                    new LinkedBlockingQueue(2048),
                                    new IndexedThreadFactory(1),
                                    new ThreadPoolExecutor.DiscardOldestPolicy());
                }
            }
        }
        return executor;
    }

    /**
     * Returns null for a null info or when the BSSID converts to 0. Otherwise it builds a holder
     * flagged true. The timestamp is taken as now, so the computed age is normally 0.
     */
    public static CellInfoHolder toWifiConnection(WifiInfo info) {
        CellInfoHolder result = null;
        if (info != null) {
            if (0L != StringUtils.macToLong(info.getBSSID())) {
                result = new CellInfoHolder(true);
                result.frequency = info.getFrequency();
                result.bssid = StringUtils.macToLong(info.getBSSID());
                result.rssi = info.getRssi();
                result.ssid = info.getSSID();
                long nowTime = SystemClock.elapsedRealtime();
                result.timestamp = nowTime;
                result.age =
                        (short) (int) ((SystemClock.elapsedRealtime() -
                                result.timestamp) / 1000L);
                if (0 > result.age) {
                    result.age = 0;
                }
            }
        }
        return result;
    }

    /**
     * Returns true only when the context reports the permission as granted. Any exception, such as
     * one from a null context, is logged and reported as false.
     */
    public static boolean hasPermission(String permission) {
        boolean result = false;
        try {
            result =
                    PackageManager.PERMISSION_GRANTED == AppContext.context.checkSelfPermission(permission);
        } catch (Exception e) {
            MapsSupport.logWarningException("permission", e);
        }
        return result;
    }

    /**
     * Each manager getter below uses the same pattern: a volatile field, a double-checked lock on
     * the class, and a lookup through the application context. A null result is logged on every
     * call but still returned, so callers must check for null.
     */
    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            synchronized (SystemServices.class) {
                if (locationManager == null) {
                    locationManager =
                            (LocationManager) AppContext.context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                }
            }
        }
        if (locationManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null location manager");
        }
        return locationManager;
    }

    /** The connectivity manager, as the telephony provider hands it to the cell reader. */
    public static ConnectivityManager getServiceHelper() {
        return getConnectivityManager();
    }

    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            synchronized (SystemServices.class) {
                if (connectivityManager == null) {
                    connectivityManager =
                            (ConnectivityManager) AppContext.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }
        if (connectivityManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null connectivity manager");
        }
        return connectivityManager;
    }

    public static WifiManager getWifiManager() {
        if (wifiManager == null) {
            synchronized (SystemServices.class) {
                if (wifiManager == null) {
                    wifiManager = (WifiManager) AppContext.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                }
            }
        }
        if (wifiManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null wifi manager");
        }
        return wifiManager;
    }

    public static SensorManager getSensorManager() {
        if (sensorManager == null) {
            synchronized (SystemServices.class) {
                if (sensorManager == null) {
                    sensorManager =
                            (SensorManager) AppContext.context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
                }
            }
        }
        if (sensorManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null sensor manager");
        }
        return sensorManager;
    }

    public static PackageManager getPackageManager2() {
        if (packageManager == null) {
            synchronized (SystemServices.class) {
                if (packageManager == null) {
                    packageManager = AppContext.context.getApplicationContext().getPackageManager();
                }
            }
        }
        if (packageManager == null) {
            MapsSupport.logError("SystemServerHelper", "get null package manager");
        }
        return packageManager;
    }
}
