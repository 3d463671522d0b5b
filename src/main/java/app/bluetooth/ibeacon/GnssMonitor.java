/*
 * Connects the platform LocationManager to the app's GnssProvider interface. It registers GPS and
 * passive location updates, GNSS status, navigation messages, measurements and NMEA through
 * listener objects held in fields, and stores the caller's request or callback alongside them.
 * Each registration first checks a location permission, and platform exceptions are caught, mostly
 * logged under "sysgnssprd", and turned into a false result. toAmapLocation turns a platform fix
 * into the app's location object, applying the fix-age limit and device-dependent accuracy
 * overrides. resumeAll removes and re-adds the GPS request and, if they were registered, the
 * measurements.
 */
package app.bluetooth.ibeacon;

import android.location.GnssMeasurementRequest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import core.AppContext;
import core.EventReporter2;

import com.amap.location.support.bean.location.AmapLocation;

import devicehelper.SystemServices;

import navigation.NavMessageCallback;

import iod.registry.StringUtils;

import app.location.InitTask;
import app.task.CloudSettings;

import maps.loader.MapsSupport;

import dim.HuaweiDimFlag;
import dim.ModelDimFlag;
import dim.OtherDimFlag;
import dim.SdkDimFlag;

import service.CellRequestCallback;

import satellite.SatelliteStatusListener;
import gnss.GnssProvider;
import gnss.GnssRequest;
import satellite.MeasurementsCallback;
import gnss.NmeaCallback;

import java.lang.reflect.Method;

public final class GnssMonitor implements GnssProvider {
    public GnssNavigationCallback navListener;
    public GnssMeasurementCallback measurementsListener;
    public GpsLogLocationListener locationListener;
    public GnssCallback gnssStatusListener;
    public GpsLocationListener passiveListener;
    public NmeaListener nmeaListener;
    public MeasurementsCallback measurementsCallback;
    public GnssRequest gpsRequest;
    public NavMessageCallback navCallback;
    public GnssRequest passiveRequest;
    public Handler handler;
    public NmeaCallback nmeaCallback;
    public SatelliteStatusListener satelliteCallback;
    /**
     * Age threshold in seconds used by toAmapLocation: a positive value or -1 turns timestamp
     * replacement on, while 0 and other negative values turn it off.
     */
    public long fixAgeLimit;
    public String name;
    /**
     * When true, toAmapLocation also records the names of the fix's extras keys.
     */
    public boolean logExtras;
    /**
     * Set by registerMeasurementsCallback and cleared by unregisterMeasurementsCallback; resumeAll
     * reads it to decide whether measurements are registered again.
     */
    public boolean measurementsRegistered;
    /** The latest satellite status (bean.GnssSatelliteImpl), null until one comes or after GNSS stops. */
    public volatile java.util.List latestSatellites;
    /** The latest measurement event: its records and its clock. */
    public volatile Object[] latestMeasurements;

    /**
     * Static, and given the monitor explicitly; it reads only fixAgeLimit and logExtras from it.
     * All steps run inside one catch of Throwable, so a failure partway returns the object with
     * whatever was copied before it, never null. The provider name passed to the constructor is
     * "gps" whichever provider produced the fix.
     */
    public static AmapLocation toAmapLocation(GnssMonitor monitor, Location sysLocation) {
        float accuracy;
        AmapLocation result = new AmapLocation("gps", 0, -999);
        try {
            result.f = sysLocation.getLatitude();
            result.g = sysLocation.getLongitude();
            result.d_3 = sysLocation.getTime();
            result.e = sysLocation.getElapsedRealtimeNanos();
            long ts = SystemClock.elapsedRealtime();
            // Example: with a limit of 5, a clock of 20 000 ms and a fix stamped 12 000 000 000 ns
            // (12 000 ms), the gap is 8 000 ms, or 8 s after integer division. That is at least 5,
            // so the stamp becomes 20 000 000 000 ns. A 4 999 ms gap divides to 4 s and keeps the
            // fix's own stamp.
            long age = monitor.fixAgeLimit;
            // Replaces the fix's timestamp when it is at least the limit (in seconds) old; -1 always replaces it
            if ((age > 0L || age == -1L) && Math.abs(ts - sysLocation.getElapsedRealtimeNanos() / 1000000L) / 1000L >= age) {
                result.e = ts * 1000000L;
            }
            // ts is in milliseconds on the same elapsed-realtime clock whose nanosecond form the
            // fix carries.
            result.i("gnss_first_rec_time", ts);
            result.h = sysLocation.getAltitude();
            result.k = sysLocation.getAccuracy();
            // While the flag is enabled, the platform accuracy is replaced by the flag's value.
            // Availability is checked again before the value is read, and 10000 is used if it
            // reads unavailable then.
            if (StringUtils.isSdkDimDevice() && (SdkDimFlag.isAvailable() ? SdkDimFlag.enabled : false)) {
                float value = SdkDimFlag.isAvailable() ? (float) SdkDimFlag.value : 10000.0F;
                result.k = value;
            }
            // Here the accuracy comes from the "flAcc" extra, which is stored as text. A missing
            // bundle gives 2000, and so does a missing key, because Float.parseFloat(null) throws
            // and the catch supplies 2000. Text such as "abc" falls back the same way, while
            // "35.5" gives 35.5.
            if (StringUtils.isModelDimDevice() && (ModelDimFlag.isAvailable() ? ModelDimFlag.enabled : false)) {
                Bundle extras = sysLocation.getExtras();
                if (extras != null) {
                    try {
                        accuracy = Float.parseFloat(extras.getString("flAcc"));
                    } catch (Exception error) {
                        accuracy = 2000.0F;
                    }
                } else {
                    accuracy = 2000.0F;
                }
                result.k = accuracy;
            }
            result.j = sysLocation.getBearing();
            result.i = sysLocation.getSpeed();
            result.n = sysLocation.getBearingAccuracyDegrees();
            result.m = sysLocation.getSpeedAccuracyMetersPerSecond();
            result.l = sysLocation.getVerticalAccuracyMeters();
            // The extras block has its own catch, so a bad extra is logged without skipping the
            // mock check below.
            Bundle extras2 = sysLocation.getExtras();
            if (extras2 != null) {
                try {
                    int i = extras2.getInt("satellites", 0);
                    result.i("satelliteCount", (byte) i);
                    // SourceType is matched as bits. Exactly 128 gives 768; otherwise bit 1 set
                    // with bit 0 clear gives 770. So 2 or 6 give 770, while 3, 129 or the default
                    // -1 (all bits set) leave the value untouched.
                    if (StringUtils.isHuaweiDevice() || StringUtils.isHuaweiFamilyDevice()) {
                        int sourceType = extras2.getInt("SourceType", -1);
                        if (sourceType == 128) {
                            result.c = 768;
                        } else if ((sourceType & 2) == 2 && (sourceType & 1) != 1) {
                            result.c = 770;
                        }
                    }
                    if (monitor.logExtras) {
                        // Each key becomes "oe_<key>#", so keys satellites and flAcc give
                        // "oe_satellites#oe_flAcc#" in bundle order. The joined text is cut to its
                        // first 1000 characters, and an empty bundle adds nothing.
                        StringBuilder extrasKeys = new StringBuilder();
                        for (String key : extras2.keySet()) {
                            extrasKeys.append("oe_").append(key).append("#");
                        }
                        String extrasKeysString = extrasKeys.toString();
                        if (!StringUtils.isEmpty(extrasKeysString)) {
                            if (extrasKeysString.length() > 1000) {
                                extrasKeysString = extrasKeysString.substring(0, 1000);
                            }
                            result.i("extrasKeys", extrasKeysString);
                        }
                    }
                } catch (Exception e) {
                    MapsSupport.logWarningCause(e, "sysgnssprd", "");
                }
            }
            boolean mockFlag = false;
            try {
                // isFromMockProvider is looked up once and cached in the shared static
                // SystemServices.reflectMethod, so later conversions skip the lookup. Any failure
                // in lookup or invoke leaves the flag false, and the result then reports 0.
                Method isF = SystemServices.reflectMethod;
                if (isF == null) {
                    isF = Location.class.getMethod("isFromMockProvider", new Class[0]);
                    SystemServices.reflectMethod = isF;
                }
                if (isF != null) {
                    mockFlag = ((Boolean) isF.invoke(sysLocation, new Object[0])).booleanValue();
                }
            } catch (Exception e2) {
            }
            result.s = mockFlag ? 1 : 0;
        } catch (Throwable e3) {
            MapsSupport.logWarningCause(e3, "sysgnssprd", "");
        }
        return result;
    }

    @Override
    public boolean removeNmeaListener2(NmeaCallback callback) {
        if (this.nmeaListener != null) {
            try {
                SystemServices.getLocationManager().removeNmeaListener(this.nmeaListener);
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return true;
    }

    @Override
    public void resumeAll() {
        removeGpsUpdates(this.gpsRequest);
        boolean hasMeas = this.measurementsRegistered;
        unregisterMeasurementsCallback(this.measurementsCallback);
        if (this.gpsRequest != null) {
            requestGnssUpdates(this.gpsRequest, AppContext.defaultCallback);
        }
        if (hasMeas && this.measurementsCallback != null) {
            registerMeasurementsCallback(this.measurementsCallback, AppContext.defaultCallback);
        }
    }

    @Override
    public boolean unregisterNavigationCallback(NavMessageCallback callback) {
        if (this.navListener != null) {
            try {
                SystemServices.getLocationManager().unregisterGnssNavigationMessageCallback(this.navListener);
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return true;
    }

    @Override
    public boolean requestPassiveUpdates(GnssRequest request, CellRequestCallback callback) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION") && !SystemServices.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "requestPassiveUpdates: no loc permission");
            return false;
        }
        this.passiveRequest = request;
        try {
            LocationManager locationManager = SystemServices.getLocationManager();
            String provider = "passive";
            long minTime = request.getMinTime();
            float minDistance = request.getMinDistance();
            GpsLocationListener gpsLocationListener = this.passiveListener;
            Looper looper = null;
            if (callback != null && (callback.target instanceof Looper)) {
                looper = (Looper) callback.target;
            }
            locationManager.requestLocationUpdates(provider, minTime, minDistance, gpsLocationListener, looper == null ? Looper.getMainLooper() : looper);
            // removePassiveUpdates reports under the same event code, with payload "2" there and
            // "1" here.
            EventReporter2.report(110144, "1".getBytes());
            return true;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "");
            return false;
        }
    }

    @Override
    public boolean registerSatelliteCallback(SatelliteStatusListener callback, CellRequestCallback handler) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "registerSatelliteStatusCallback: no loc permission");
            return false;
        }
        this.satelliteCallback = callback;
        boolean result = false;
        try {
            if (this.gnssStatusListener != null) {
                Looper looper = null;
                if (AppContext.defaultCallback != null && (AppContext.defaultCallback.target instanceof Looper)) {
                    looper = (Looper) AppContext.defaultCallback.target;
                }
                result = SystemServices.getLocationManager().registerGnssStatusCallback(this.gnssStatusListener, new Handler(looper == null ? Looper.getMainLooper() : looper));
            }
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "");
        }
        return result;
    }

    @Override
    public boolean registerNavigationCallback(NavMessageCallback callback, CellRequestCallback handler) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "registerGnssNavigationMessageCallback: no loc permission");
            return false;
        }
        boolean result = false;
        this.navCallback = callback;
        if (this.navListener != null) {
            try {
                result = SystemServices.getLocationManager().registerGnssNavigationMessageCallback(this.navListener, this.handler);
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return result;
    }

    @Override
    public boolean unregisterSatelliteCallback(SatelliteStatusListener callback) {
        if (this.gnssStatusListener != null) {
            try {
                SystemServices.getLocationManager().unregisterGnssStatusCallback(this.gnssStatusListener);
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return true;
    }

    @Override
    public boolean registerMeasurementsCallback(MeasurementsCallback callback, CellRequestCallback handler) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "registerGnssMeasurementsCallback: no loc permission");
            return false;
        }
        boolean result = false;
        this.measurementsCallback = callback;
        if (this.measurementsListener != null) {
            try {
                if (Build.VERSION.SDK_INT >= 31 && CloudSettings.instance.getBoolean("gnss_full_tracking", false)) {
                    GnssMeasurementRequest.Builder builder = new GnssMeasurementRequest.Builder();
                    builder.setFullTracking(true);
                    result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(builder.build(), SystemServices.getExecutor(), this.measurementsListener);
                    this.measurementsRegistered = true;
                    MapsSupport.logInfo("sysgnssprd", "request rgm full");
                } else {
                    this.measurementsRegistered = true;
                    result = SystemServices.getLocationManager().registerGnssMeasurementsCallback(this.measurementsListener, this.handler);
                    MapsSupport.logInfo("sysgnssprd", "request rgm");
                }
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return result;
    }

    @Override
    public boolean unregisterMeasurementsCallback(MeasurementsCallback callback) {
        this.measurementsRegistered = false;
        if (this.measurementsListener != null) {
            try {
                SystemServices.getLocationManager().unregisterGnssMeasurementsCallback(this.measurementsListener);
                MapsSupport.logInfo("sysgnssprd", "remove rgm");
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return true;
    }

    @Override
    public boolean addNmeaListener2(NmeaCallback callback, CellRequestCallback handler) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "addNmeaListener: no loc permission");
            return false;
        }
        boolean result = false;
        this.nmeaCallback = callback;
        if (this.nmeaListener != null) {
            try {
                result = SystemServices.getLocationManager().addNmeaListener(this.nmeaListener, this.handler);
            } catch (Exception e) {
                MapsSupport.logWarningCause(e, "sysgnssprd", "");
            }
        }
        return result;
    }

    @Override
    public boolean isGpsEnabled() {
        boolean gpsEnabled = false;
        try {
            gpsEnabled = SystemServices.getLocationManager().isProviderEnabled("gps");
        } catch (Exception e) {
        }
        return gpsEnabled;
    }

    @Override
    public boolean requestGnssUpdates(GnssRequest request, CellRequestCallback callback) {
        if (!SystemServices.hasPermission("android.permission.ACCESS_FINE_LOCATION") && !SystemServices.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            MapsSupport.logWarning("sysgnssprd", "requestGnssUpdates: no loc permission");
            return false;
        }
        this.gpsRequest = request;
        try {
            LocationManager locationManager = SystemServices.getLocationManager();
            String provider = "gps";
            long minTime = request.getMinTime();
            float minDistance = request.getMinDistance();
            GpsLogLocationListener gpsLogLocationListener = this.locationListener;
            Looper looper = null;
            if (callback != null && (callback.target instanceof Looper)) {
                looper = (Looper) callback.target;
            }
            locationManager.requestLocationUpdates(provider, minTime, minDistance, gpsLogLocationListener, looper == null ? Looper.getMainLooper() : looper);
            EventReporter2.report(110143, new StringBuilder().append("system gps request:").append(request.getMinTime()).append(",").append(request.getMinDistance()).toString().getBytes());
            return true;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "system gps request error");
            return false;
        }
    }

    @Override
    public boolean removePassiveUpdates(GnssRequest request) {
        try {
            SystemServices.getLocationManager().removeUpdates(this.passiveListener);
            EventReporter2.report(110144, "2".getBytes());
            return true;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "");
            return false;
        }
    }

    @Override
    public void notifyDimStatus() {
        if (StringUtils.isSdkDimDevice() && SdkDimFlag.isAvailable()) {
            this.handler.post(new InitTask(9));
        } else if (StringUtils.isModelDimDevice() && ModelDimFlag.isAvailable()) {
            this.handler.post(new InitTask(10));
        } else {
            if (StringUtils.isHuaweiDevice()) {
                boolean supported;
                try {
                    supported = HuaweiDimFlag.supported;
                } catch (Exception e) {
                    MapsSupport.logErrorException("HuaweiDimLocator", e);
                    supported = false;
                }
                if (supported) {
                    this.handler.post(new InitTask(11));
                    return;
                }
            }
            if (OtherDimFlag.isAvailable() && OtherDimFlag.isEnabled()) {
                this.handler.post(new InitTask(12));
            }
        }
    }

    @Override
    public boolean removeGpsUpdates(GnssRequest request) {
        try {
            SystemServices.getLocationManager().removeUpdates(this.locationListener);
            EventReporter2.report(110143, new StringBuilder().append("system gps remove:").append(request.getMinTime()).append(",").append(request.getMinDistance()).toString().getBytes());
            return true;
        } catch (Exception e) {
            MapsSupport.logWarningCause(e, "sysgnssprd", "system gps remove error");
            return false;
        }
    }
}
