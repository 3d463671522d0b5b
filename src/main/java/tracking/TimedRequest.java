package tracking;

import w4.AmapLocationExtra;

/**
 * A network-fix request that only keeps network fixes coming: its owner reads the latest one from
 * the network-location manager (getIodLocation) when it needs it.
 */
public final class TimedRequest extends request.TimedCallback {
    public final int variant;

    public TimedRequest(int kind, int variant) {
        super(kind);
        this.variant = variant;
    }

    @Override
    public void onResult(AmapLocationExtra location) {
    }
}
