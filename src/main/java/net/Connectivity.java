package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppContext;

/** Whether the device has a connected network, asked of the ConnectivityManager. */
public final class Connectivity {
    private Connectivity() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Object context = AppContext.context;
        if (!(context instanceof Context)) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }
}
