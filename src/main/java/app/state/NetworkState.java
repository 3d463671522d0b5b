package app.state;

/** Whether a network is up, as netstate.NetworkState sees the active one. */
public final class NetworkState {
    public static final NetworkState INSTANCE = new NetworkState();

    public boolean isAvailable() {
        return netstate.NetworkState.shared.networkType() != 10;
    }
}
