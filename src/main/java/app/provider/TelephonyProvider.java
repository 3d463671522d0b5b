/*
 * Wraps the device's cell and telephony state behind lazy creation. create() fetches the
 * TelephonyManager once into a shared static field, logs a warning when it is missing, and
 * attaches it and the connectivity helper to a CellInfoReader. It adds a cell-info listener on API
 * 29 and later. The cell-state listener is built on the calling thread if that thread has a
 * looper, and by a posted task otherwise. The CellStatusSource methods forward to the reader.
 * signalLevel, operatorName and getDataState read it directly, and the last two give fixed answers
 * when the phone service is missing.
 */
package app.provider;

import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.bluetooth.ibeacon.CellInfoListener;
import app.bluetooth.ibeacon.CellInfoReader;
import app.bluetooth.ibeacon.CellStateListener;
import app.callback.CellRequestCallback;
import app.callback.ServiceFactory;
import app.cell.CellStatusListener;
import app.cell.CellStatusSource;
import app.core.AppContext;
import app.logging.Logger;
import app.task.CloudSettings;
import app.task.TaskRunnable;

import devicehelper.SystemServices;

import java.util.List;

public final class TelephonyProvider extends LazyProvider implements CellStatusSource {
    public static final TelephonyProvider instance = new TelephonyProvider();

    public TelephonyProvider() {}

    @Override
    public final Object create() {
        CellInfoReader reader = new CellInfoReader();
        reader.lastUpdateMillis = 0L;
        reader.useNewPriorityApi = false;
        if (SystemServices.telephonyManager == null) {
            // The static field is checked again under the class lock, so threads that race here
            // fetch the service once and share it.
            synchronized (SystemServices.class) {
                if (SystemServices.telephonyManager == null) {
                    SystemServices.telephonyManager = (TelephonyManager) AppContext.context.getApplicationContext().getSystemService("phone");
                }
            }
        }
        // A missing phone service is only logged. The reader still receives null, which the
        // operator name and data state methods below handle.
        if (SystemServices.telephonyManager == null) {
            Logger.warn("SystemServerHelper", "get null phone manager");
        }
        reader.telephony = SystemServices.telephonyManager;
        reader.connectivity = SystemServices.getServiceHelper();
        // API 29 is Android 10; older versions get no cell-info listener here.
        if (Build.VERSION.SDK_INT >= 29) {
            reader.callback = new CellInfoListener(reader);
        }
        // Without a looper on this thread the listener is set up by a posted task instead.
        if (Looper.myLooper() == null) {
            ((ServiceFactory) AppContext.serviceFactory).obtain(AppContext.defaultCallback, null).post(new TaskRunnable(reader, 29));
        } else {
            // The listener is created right away because this thread has a looper.
            reader.phoneListener = new CellStateListener(reader);
        }
        // The priority flag starts false and is then set from the "sys_priorityNewApi" cloud
        // setting, which defaults to false.
        reader.useNewPriorityApi = CloudSettings.store.getBoolean("sys_priorityNewApi", false);
        return reader;
    }

    @Override
    public final int getNetworkType() {
        return ((CellStatusSource)get()).getNetworkType();
    }

    @Override
    public final boolean removeListener(CellStatusListener listener) {
        return ((CellStatusSource)get()).removeListener(listener);
    }

    @Override
    public final boolean addListener(CellStatusListener listener, CellRequestCallback callback) {
        return ((CellStatusSource)get()).addListener(listener, callback);
    }

    @Override
    public final String getNetworkOperator() {
        return ((CellStatusSource)get()).getNetworkOperator();
    }

    @Override
    public final List getAllCellInfo() {
        return ((CellStatusSource)get()).getAllCellInfo();
    }

    @Override
    public final int getSimState() {
        return ((CellStatusSource)get()).getSimState();
    }

    @Override
    public final boolean isAirplaneModeOn() {
        return ((CellStatusSource)get()).isAirplaneModeOn();
    }

    @Override
    public final int getPhoneType() {
        return ((CellStatusSource)get()).getPhoneType();
    }

    /** The signal level code under the name the location dispatcher reads it by. */
    public final int signalLevel() {
        // Builds the reader if needed and returns its signal level as is.
        return ((CellInfoReader) get()).getSignalLevel();
    }

    /** The network operator's name, or "" when the phone service is missing. */
    public final String operatorName() {
        TelephonyManager telephony = ((CellInfoReader) get()).telephony;
        String name = telephony == null ? null : telephony.getNetworkOperatorName();
        // A null manager or a null name both give "", so callers never see null.
        return name == null ? "" : name;
    }

    /** The mobile data state (TelephonyManager.DATA_*), or DATA_DISCONNECTED without the phone service. */
    public final int getDataState() {
        TelephonyManager telephony = ((CellInfoReader) get()).telephony;
        // Without the phone service, the device is reported as disconnected instead of failing.
        return telephony == null ? TelephonyManager.DATA_DISCONNECTED : telephony.getDataState();
    }
}
