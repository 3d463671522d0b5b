package netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppContext;

/** The active network's type: 10 none, 11 Wi-Fi, 12 ethernet, 13 mobile. */
public final class NetworkState {
    public static final NetworkState shared = new NetworkState();

    @SuppressWarnings("deprecation")
    public int networkType() {
        Object context = AppContext.context;
        if (!(context instanceof Context)) {
            return 10;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return 10;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 11;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 12;
                default:
                    return 13;
            }
        } catch (SecurityException e) {
            return 10;
        }
    }
}
