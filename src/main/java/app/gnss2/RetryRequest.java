package app.gnss2;

/** PollingIodDiscern's network-fix request: its owner, the request, and whether it is attached. */
public final class RetryRequest {
    public Object owner;
    public Object request;
    public boolean active;
}
