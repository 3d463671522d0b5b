package callback;

import maps.loader.MapsSupport;

/**
 * The engine's status line to its host: a named status with two numbers and an extra, such as
 * "gnssreset_all" when every GNSS client is to be reset. Until the host sets a target the status
 * is only logged.
 */
public final class StatusDispatcher {
    public interface Target {
        void onStatusChanged(String status, long first, long second, Object extra);
    }

    public static volatile Target target = new Target() {
        @Override
        public void onStatusChanged(String status, long first, long second, Object extra) {
            MapsSupport.logInfo("status", status + "," + first + "," + second);
        }
    };

    private StatusDispatcher() {
    }
}
